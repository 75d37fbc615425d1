/*
 * Drives the splash activity through Robolectric and checks where it hands control. A launcher
 * start shows the version, holds the shared banner, then starts the start screen for a result with
 * request code 1. A content-pick start passes the caller's package on and finishes with whatever
 * the start screen returns. Without Play services, the error dialog opens the store for request
 * code 1000, and that result either ends the splash canceled or lets it go on.
 */
package com.lantator.zwhatssoundforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantator.ads.AdController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/**
	 * Runs before each test so every test starts from the setup Host.boot gives;
	 * backKeyEndsEveryScreenCanceled also repeats it for each screen.
	 */
	@Before
	public void setUp() {
		Host.boot();
	}

	/**
	 * Builds the splash from a bare intent of the given action and takes it through create, start
	 * and resume; it sets no calling activity.
	 */
	private static zwhatssoundforwhatsapp start(String action) {
		return Robolectric.buildActivity(zwhatssoundforwhatsapp.class, new Intent(action)).setup().get();
	}

	@Test
	public void launcherStartShowsVersionAndOpensStartScreen() throws Exception {
		// Installed before the splash starts, so the availability check passes and the hand-off
		// can go ahead.
		Host.installPlayServices();
		zwhatssoundforwhatsapp splash = start(Intent.ACTION_MAIN);
		assertEquals("v1.0 ", ((TextView) splash.findViewById(R.id.textview_version)).getText().toString());
		RelativeLayout adLayout = (RelativeLayout) splash.findViewById(R.id.layout_ad);
		// The banner is the single static AdView in AdController, so this exact instance must be
		// the ad layout's first child.
		assertSame(AdController.bannerView, adLayout.getChildAt(0));

		// Setup alone does not start the next screen, so the hand-off is awaited before the
		// started intent is read.
		Host.waitForHandOff(splash);

		IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(sound.class.getName(), next.intent.getComponent().getClassName());
		assertEquals(1, next.requestCode);
		// True because the splash came from ACTION_MAIN; the picker start below passes false.
		assertTrue(next.intent.getBooleanExtra("ENTRADA_POR_ESCRITORIO", false));
		// The banner has been taken off the splash, and Android lets a view have only one parent,
		// so the next screen can add this same view.
		assertNull(AdController.bannerView.getParent());
	}

	@Test
	public void withoutPlayServicesTheErrorDialogAsksAndChecksAgain() throws Exception {
		// Play services are left uninstalled, so the splash shows the error dialog during setup.
		zwhatssoundforwhatsapp splash = start(Intent.ACTION_MAIN);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// A dialog button's click reaches its listener through a message on the main looper, so
		// the looper is idled before the started intent is read.
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult store = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(1000, store.requestCode);

		// still missing: the splash ends canceled
		shadowOf(splash).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
		assertTrue(splash.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(splash).getResultCode());

		// set up through the dialog, which answers OK: the splash goes on too
		splash = start(Intent.ACTION_MAIN);
		// A fresh splash gets RESULT_OK for code 1000 and goes on, even though Play services are
		// still not installed.
		splash.onActivityResult(1000, Activity.RESULT_OK, null);
		Host.waitForHandOff(splash);
		assertEquals(sound.class.getName(), shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// installed meanwhile: the splash goes on to the start screen
		splash = start(Intent.ACTION_MAIN);
		Host.installPlayServices();
		// RESULT_CANCELED, yet the splash goes on, because the check now finds the package; so a
		// canceled result alone does not end it.
		splash.onActivityResult(1000, Activity.RESULT_CANCELED, null);
		Host.waitForHandOff(splash);
		assertEquals(sound.class.getName(), shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void pickerChainReturnsTheChosenUriOrACancel() throws Exception {
		Host.installPlayServices();
		ActivityController<zwhatssoundforwhatsapp> controller = Robolectric.buildActivity(
				zwhatssoundforwhatsapp.class, new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"));
		// Set on the shadow before setup, so the caller is already in place when the splash
		// starts; its package comes back as the CALLING extra.
		shadowOf(controller.get()).setCallingActivity(new ComponentName("com.example.chat", "com.example.chat.Main"));
		zwhatssoundforwhatsapp splash = controller.setup().get();
		Host.waitForHandOff(splash);
		IntentForResult toSound = shadowOf(splash).getNextStartedActivityForResult();
		// With a default of true, this passes only if the extra is present and false.
		assertEquals(false, toSound.intent.getBooleanExtra("ENTRADA_POR_ESCRITORIO", true));
		assertEquals("com.example.chat", toSound.intent.getStringExtra("CALLING"));

		// Built from the very intent the splash sent, so the start screen sees the same extras.
		sound start = Robolectric.buildActivity(sound.class, toSound.intent).setup().get();
		start.findViewById(R.id.boton_galeria_sonidos).performClick();
		IntentForResult toGallery = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(3, toGallery.requestCode);
		Uri chosen = Uri.parse("file:///sdcard/examplesoft/Z-WhatsSound/sound-zwhatssound.mp3");
		shadowOf(start).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(chosen));
		assertTrue(start.isFinishing());

		// The start screen's code and intent are handed back to the splash by hand, which then
		// finishes with the same Uri.
		shadowOf(splash).receiveResult(toSound.intent, shadowOf(start).getResultCode(), shadowOf(start).getResultIntent());
		assertTrue(splash.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
		assertEquals(chosen, shadowOf(splash).getResultIntent().getData());

		// A picker start given RESULT_CANCELED for request code 1 also finishes canceled.
		zwhatssoundforwhatsapp other = start(Intent.ACTION_GET_CONTENT);
		other.onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertTrue(other.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
	}

	@Test
	public void backKeyEndsEveryScreenCanceled() {
		for (Class<? extends Activity> screen : new Class[] {
				zwhatssoundforwhatsapp.class, sound.class, efectos_sonido.class, galeria_sonidos.class }) {
			Host.boot();
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// The class name is the failure message, so a failing run shows which screen did not
			// finish.
			assertTrue(screen.getName(), activity.isFinishing());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		}
	}
}
