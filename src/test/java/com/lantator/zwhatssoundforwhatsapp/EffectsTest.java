/*
 * Robolectric tests for efectos_sonido. A shadowed microphone feeds a recording, and the effect
 * functions are checked on small arrays with known numbers. Accept and ringtone are followed
 * through to the WAV file written, the intent sent or returned, and the media store and system
 * setting. Each test starts from Host.boot, so storage is mounted and no earlier banner remains.
 * Work that background threads post back is reached through Host.waitFor.
 */
package com.lantator.zwhatssoundforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
	private efectos_sonido effects;

	@Before
	public void setUp() {
		Host.boot();
		effects = Robolectric.setupActivity(efectos_sonido.class);
	}

	/**
	 * A repeatable signal: a sine of amplitude 8000 plus a 0–600 step pattern, so values stay well
	 * inside the short range. For i = 1 it gives 8000·sin(1/7) + 50 ≈ 1188.98, cast down to 1188.
	 * Two calls give equal arrays.
	 */
	private static short[] take(int length) {
		short[] take = new short[length];
		for (int i = 0; i < length; i++) {
			take[i] = (short) (8000 * Math.sin(i / 7.0) + 50 * (i % 13));
		}
		return take;
	}

	/**
	 * Checks the header against the real file length. For example, 1000 samples make 2044 bytes, a
	 * RIFF size of 2036 and a data size of 2000. It then reads the samples after the 44-byte
	 * header; the short view keeps the buffer's little-endian order.
	 */
	private static short[] samplesOf(File wav) throws Exception {
		ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(data.capacity() - 8, data.getInt(4));
		assertEquals(44100, data.getInt(24));
		assertEquals(data.capacity() - 44, data.getInt(40));
		short[] samples = new short[(data.capacity() - 44) / 2];
		data.position(44);
		data.asShortBuffer().get(samples);
		return samples;
	}

	@Test
	public void recordTakesTheMicrophoneWhileTheButtonBlinks() throws Exception {
		short[] fed = take(5000);
		int[] read = { 0 };
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				// Hands out the fed take in chunks, then 0 once it is used up. The 2 ms park on
				// each read makes recording take real time, as a microphone would.
				int n = Math.min(size, fed.length - read[0]);
				System.arraycopy(fed, read[0], data, offset, n);
				read[0] += n;
				LockSupport.parkNanos(2_000_000);
				return n;
			}
		});
		int idle = shadowOf(effects.recordButton.getBackground()).getCreatedFromResId();
		effects.recordButton.performClick();
		// done never holds, so this waits the full 700 ms and lets the recording thread's button
		// updates run on the main looper.
		Host.waitFor(() -> false, 700);
		assertNotEquals(idle, shadowOf(effects.recordButton.getBackground()).getCreatedFromResId());
		assertFalse(effects.testButton.isEnabled());

		effects.recordButton.performClick();
		// The second click stops recording. The take must come back sample for sample, with every
		// button that needs a take enabled again.
		Host.waitFor(() -> effects.recorded != null, 3000);
		assertArrayEquals(fed, effects.recorded);
		for (View button : new View[] { effects.testButton, effects.acceptButton, effects.saveButton, effects.ringtoneButton }) {
			assertTrue(button.isEnabled());
		}
	}

	@Test
	public void testButtonAppliesTheCheckedEffectsAndPlays() throws Exception {
		short[] take = take(2000);
		effects.recorded = take;
		effects.echoBox.setChecked(true);
		effects.testButton.performClick();
		Host.waitFor(() -> effects.track != null && effects.track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING, 3000);
		// Only echo is checked, so the processed sound is exactly addEcho of the take.
		assertArrayEquals(effects.addEcho(take), effects.processed);
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, effects.track.getPlayState());
		assertEquals(View.INVISIBLE, effects.findViewById(R.id.progress_bar).getVisibility());
	}

	@Test
	public void effectRules() {
		short[] samples = new short[13201];
		samples[0] = 20000;
		samples[1] = 1000;
		samples[13200] = 30000;
		// 13201 samples grow by 4 × 13200 to 66001. Index 13201 holds only the first delayed copy
		// of samples[1], so 1000 becomes 300. Index 13200 adds 30000 to the delayed samples[0] and
		// clamps at 32767.
		short[] echo = effects.addEcho(samples);
		assertEquals(13201 + 4 * 13200, echo.length);
		assertEquals(300, echo[13201]);
		assertEquals(32767, echo[13200]);
		assertArrayEquals(new short[] { 3, 2, 1 }, effects.reverse(new short[] { 1, 2, 3 }));
		assertEquals(770, effects.speedUp(new short[1000]).length);
		assertEquals(1428, effects.slowDown(new short[1000]).length);

		short[] take = take(3000);
		effects.recorded = take;
		effects.echoBox.setChecked(true);
		effects.reverseBox.setChecked(true);
		// With echo and reverse both checked, echo is applied first. Comparing recorded with a
		// fresh take(3000) shows applyEffects leaves it unchanged.
		effects.applyEffects();
		assertArrayEquals(effects.reverse(effects.addEcho(take)), effects.processed);
		assertArrayEquals(take(3000), effects.recorded);

		// The vocoder output takes the length of its first argument, and a silent first argument
		// gives silence.
		assertEquals(500, new Vocoder().vocode(take(500), take(100)).length);
		assertArrayEquals(new short[500], new Vocoder().vocode(new short[500], take(100)));

		short[] carrier = effects.loadWavResource(R.raw.carrier_robot1);
		assertEquals(22050, carrier.length);
		assertEquals(16000, carrier[0]);
		assertEquals(-16000, carrier[300]);
		assertNotEquals(0, effects.applyUltratumba(take(2000))[1000]);
	}

	@Test
	public void acceptSharesTheProcessedSoundFromTheLauncher() throws Exception {
		effects.recorded = take(1000);
		effects.reverseBox.setChecked(true);
		effects.acceptButton.performClick();
		// The chooser wraps a SEND intent whose stream is the written WAV, holding the reversed
		// take.
		Intent send = shadowOf(effects).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertArrayEquals(effects.processed, samplesOf(new File(stream.getPath())));
		assertArrayEquals(effects.reverse(take(1000)), effects.processed);
	}

	@Test
	public void acceptReturnsTheFileToAnotherApp() {
		effects = Robolectric.buildActivity(efectos_sonido.class, new Intent().putExtra("ENTRADA_POR_ESCRITORIO", false)).setup().get();
		effects.recorded = take(1000);
		// the folder is gone: nothing is returned and the screen stays
		effects.outputDir.delete();
		effects.acceptButton.performClick();
		assertFalse(effects.isFinishing());
		assertEquals(View.INVISIBLE, effects.findViewById(R.id.progress_bar).getVisibility());

		effects.outputDir.mkdirs();
		effects.acceptButton.performClick();
		// Once the folder exists again, the screen finishes with RESULT_OK and the fixed file name
		// under examplestudio.
		assertTrue(effects.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "examplestudio/Z-WhatsSound/sound-zwhatssound.mp3"),
				new File(shadowOf(effects).getResultIntent().getData().getPath()));
	}

	@Test
	public void ringtoneIsSetOnlyWhenAccepted() throws Exception {
		// Registers a provider under the "media" authority so the ringtone insert lands somewhere
		// the test can read its rows.
		MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
		effects.recorded = take(1000);
		effects.ringtoneButton.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
		// Idling runs the dismissal before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(Settings.System.getString(effects.getContentResolver(), Settings.System.RINGTONE));

		effects.ringtoneButton.performClick();
		RingtoneClickListener ringtone = (RingtoneClickListener) shadowOf(effects.ringtoneButton).getOnClickListener();
		// The file exists before the dialog is answered. Its name is a number, then
		// -sound-zwhatssound.mp3, and it holds the processed samples.
		assertTrue(ringtone.ringtoneFile.getName().matches("\\d+-sound-zwhatssound.mp3"));
		assertArrayEquals(effects.processed, samplesOf(ringtone.ringtoneFile));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Accepting inserts one row for that file, and RINGTONE becomes that row's URI, with id 1
		// for the first insert.
		assertEquals(1, media.rows.size());
		assertEquals(ringtone.ringtoneFile, new File(media.rows.get(0).getAsString(MediaStore.MediaColumns.DATA)));
		assertEquals("content://media/external/audio/media/1",
				Settings.System.getString(effects.getContentResolver(), Settings.System.RINGTONE));
	}

	/** A media store that refuses every insert. */
	public static class RefusingMediaStore extends MediaProvider {
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}
	}

	@Test
	public void ringtoneFailuresLeaveTheRingtoneAsItWas() {
		// A known earlier ringtone lets the test show that both failures leave it untouched.
		Settings.System.putString(effects.getContentResolver(), Settings.System.RINGTONE, "content://media/external/audio/media/7");
		effects.recorded = take(1000);
		// the folder is gone: no file, so no dialog
		effects.outputDir.delete();
		effects.ringtoneButton.performClick();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(View.INVISIBLE, effects.findViewById(R.id.progress_bar).getVisibility());

		// the media store refuses the file
		effects.outputDir.mkdirs();
		Robolectric.setupContentProvider(RefusingMediaStore.class, "media");
		effects.ringtoneButton.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("content://media/external/audio/media/7",
				Settings.System.getString(effects.getContentResolver(), Settings.System.RINGTONE));
	}
}
