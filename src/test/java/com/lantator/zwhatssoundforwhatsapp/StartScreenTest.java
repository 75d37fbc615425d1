/*
 * Checks the start screen. Its effects and gallery buttons start their screens for request codes 2
 * and 3 and pass the entry flag on, and the shared banner moves into its ad layout while it runs
 * and out again on pause. The notices dialog stops appearing once its box is cleared and
 * confirmed, with that choice kept in the default preferences.
 */
package com.lantator.zwhatssoundforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.lantator.ads.AdController;
import com.lantator.ads.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Before
	public void setUp() {
		Host.boot();
	}

	@Test
	public void buttonsOpenEffectsAndGalleryAndTheBannerMovesIn() {
		// The banner is made on a separate plain activity and kept in the static field, so the
		// test can watch the start screen move that same view into layout_ad.
		AdController.bannerView = AdUtils.createBanner(Robolectric.setupActivity(android.app.Activity.class), "banner");
		// The false entry flag must reach both the effects and the gallery intents unchanged;
		// their default of true would expose a dropped extra.
		ActivityController<sound> controller = Robolectric.buildActivity(sound.class,
				new Intent().putExtra("ENTRADA_POR_ESCRITORIO", false)).setup();
		sound start = controller.get();
		assertEquals(start.findViewById(R.id.layout_ad), AdController.bannerView.getParent());

		start.findViewById(R.id.boton_grabar_sonido).performClick();
		IntentForResult effects = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(efectos_sonido.class.getName(), effects.intent.getComponent().getClassName());
		assertEquals(2, effects.requestCode);
		assertFalse(effects.intent.getBooleanExtra("ENTRADA_POR_ESCRITORIO", true));

		start.findViewById(R.id.boton_galeria_sonidos).performClick();
		IntentForResult gallery = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(galeria_sonidos.class.getName(), gallery.intent.getComponent().getClassName());
		assertEquals(3, gallery.requestCode);
		assertFalse(gallery.intent.getBooleanExtra("ENTRADA_POR_ESCRITORIO", true));

		// Pausing takes the banner out of the layout, so the next screen can add it.
		controller.pause();
		assertEquals(null, AdController.bannerView.getParent());
	}

	@Test
	public void noticesDialogShowsUntilItsBoxIsUnchecked() {
		// On a first start no preference is stored yet, so the dialog shows with its box checked.
		sound start = Robolectric.setupActivity(sound.class);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		CheckBox box = (CheckBox) dialog.findViewById(R.id.checkbox_mostrar_publicidad_y_avisos);
		assertTrue(box.isChecked());
		box.setChecked(false);
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		// The button's listener runs through the main looper, so the looper is idled before the
		// stored value is read.
		shadowOf(Looper.getMainLooper()).idle();

		// The key is prefKeyPrefix plus appKey, which here is the package name; the default of
		// true means a missing value fails.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(start)
				.getBoolean(AdUtils.prefKeyPrefix + AdUtils.appKey(start), true));
		// A second start reads false and shows no dialog, so exactly one dialog has been shown.
		Robolectric.setupActivity(sound.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
