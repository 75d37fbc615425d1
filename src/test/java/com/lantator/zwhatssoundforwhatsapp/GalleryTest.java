/*
 * Robolectric tests for galeria_sonidos. They check how the list grows as groups expand and what
 * tapping a sound and answering its dialog does in each case: sharing a copy from the launcher,
 * returning a file to a calling app, cancelling, and storage not mounted. Each test starts from
 * Host.boot; the last one then overrides the storage state before the activity starts.
 */
package com.lantator.zwhatssoundforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@Before
	public void setUp() {
		Host.boot();
	}

	/** Taps the first sound of the first category, "Gato 1", and answers the dialog with button. */
	private static void tapFirstSoundAndAnswer(galeria_sonidos gallery, int button) {
		// Gives the shadow media player a 100 ms clip with no preparation delay for the cat
		// sound's resource URI, so MediaPlayer.create returns a player that can start.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + gallery.getPackageName() + "/"
				+ R.raw.sonido_01_gato), new ShadowMediaPlayer.MediaInfo(100, 0));
		ExpandableListView list = (ExpandableListView) gallery.findViewById(R.id.galeria);
		list.expandGroup(0);
		// With group 0 expanded, flat position 0 is its header, so position 1 is its first child.
		list.performItemClick(null, 1, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Gato 1", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Idling runs the work the button posts, such as dismissing the dialog, before the callers
		// check results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsTheSixCategoriesWithTheirSounds() {
		galeria_sonidos gallery = Robolectric.setupActivity(galeria_sonidos.class);
		ExpandableListView list = (ExpandableListView) gallery.findViewById(R.id.galeria);
		// Groups start collapsed, so only the six header rows count. Expanding the last group adds
		// its 20 sounds, and expanding the first adds 28 more.
		assertEquals(6, list.getCount());
		assertEquals("Animales", ((TextView) list.getChildAt(0)).getText().toString());
		assertEquals("Varios", ((TextView) list.getChildAt(5)).getText().toString());
		list.expandGroup(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6 + 20, list.getCount());
		list.expandGroup(0);
		assertEquals(6 + 20 + 28, list.getCount());
	}

	@Test
	public void tapPlaysTheSoundAndAcceptSharesItsCopy() throws Exception {
		galeria_sonidos gallery = Robolectric.setupActivity(galeria_sonidos.class);
		tapFirstSoundAndAnswer(gallery, Dialog.BUTTON_POSITIVE);
		// Accepting does not stop the sound that the tap started.
		assertTrue(gallery.mediaPlayer.isPlaying());

		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/mp3", send.getType());
		// From the launcher, the copy is named after the raw resource and must match it byte for
		// byte.
		File copy = new File(Environment.getExternalStorageDirectory(), "examplesoft/Z-WhatsSound/sonido_01_gato.mp3");
		assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertArrayEquals(gallery.getResources().openRawResource(R.raw.sonido_01_gato).readAllBytes(), Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void cancelStopsTheSoundAndSendsNothing() {
		galeria_sonidos gallery = Robolectric.setupActivity(galeria_sonidos.class);
		tapFirstSoundAndAnswer(gallery, Dialog.BUTTON_NEGATIVE);
		assertFalse(gallery.mediaPlayer.isPlaying());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(gallery).getNextStartedActivity());
	}

	@Test
	public void forAnotherAppAcceptReturnsTheDefaultFile() {
		galeria_sonidos gallery = Robolectric.buildActivity(galeria_sonidos.class,
				new Intent().putExtra("ENTRADA_POR_ESCRITORIO", false)).setup().get();
		tapFirstSoundAndAnswer(gallery, Dialog.BUTTON_POSITIVE);
		assertTrue(gallery.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		// For a calling app, the copy gets the fixed name sound-zwhatssound.mp3 rather than the
		// sound's own name.
		File copy = new File(Environment.getExternalStorageDirectory(), "examplesoft/Z-WhatsSound/sound-zwhatssound.mp3");
		assertEquals(Uri.fromFile(copy), shadowOf(gallery).getResultIntent().getData());
	}

	@Test
	public void withStorageNotMountedNothingIsSent() {
		// With no URI from the copy, the child click handler returns early, so nothing is started
		// and the screen does not finish.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		galeria_sonidos gallery = Robolectric.setupActivity(galeria_sonidos.class);
		tapFirstSoundAndAnswer(gallery, Dialog.BUTTON_POSITIVE);
		assertNull(shadowOf(gallery).getNextStartedActivity());
		assertFalse(gallery.isFinishing());
	}
}
