/*
 * Records microphone audio into a raw PCM file, reads it back into memory, and builds a processed
 * copy by running each checked effect in a fixed order over the previous stage's result. The
 * effects are a feedback echo, reversal, four vocoder voices driven by bundled WAV carriers, and
 * resampling to a shorter or longer length. The recording loop runs while the recording flag is
 * true and never clears it itself, so another thread has to end the take. Leftover sound files in
 * the app folder are deleted when the screen is created, and the ad banner is moved out on pause
 * and back in on resume.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.lantator.ads.AdController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class efectos_sonido extends Activity {
	/**
	 * Capture rate in Hz, copied from AppState in onCreate; it also sets the echo delay length in
	 * samples.
	 */
	int sampleRate;
	int channelConfig;
	int audioFormat;
	Button recordButton;
	Button testButton;
	/**
	 * Samples of the last take as read back from disk; applyEffects only copies it, so effects can
	 * be reapplied in a new combination.
	 */
	short[] recorded;
	/**
	 * Fresh copy of processed given to each effect so that effect works on its own array.
	 */
	short[] scratch;
	/**
	 * Stays null until applyEffects has run with a recording.
	 */
	short[] processed;
	Button acceptButton;
	Button saveButton;

	Button ringtoneButton;

	CheckBox echoBox;
	CheckBox reverseBox;
	CheckBox exorcistBox;
	CheckBox ultratumbaBox;
	CheckBox robot1Box;
	CheckBox robot2Box;
	CheckBox fastBox;
	CheckBox slowBox;

	Context context;

	String folderPath;
    String recordFileName;
	String tmpFileName;
    String mp3FileName;
	boolean fromDesktop;

	File outputDir;
	/**
	 * Starts true and is set again by the echo checkbox listener and at the start of each
	 * saveRecording.
	 */
	boolean changed = true;

	/**
	 * Playback track; onDestroy stops and releases it when present.
	 */
	AudioTrack track = null;

	int state;

	private static String LOG_TAG = "Z-WhatsSound (efectos_sonido)";

	/**
	 * Loop condition of saveRecording; the capture loop only ends once another thread sets this
	 * false.
	 */
	boolean recording = false;
	boolean playing = false;

	private View.OnClickListener recordListener = new RecordClickListener(this);

	/**
	 * Rebuilds processed from recorded by chaining the checked effects in this order: echo,
	 * reverse, exorcist, ultratumba, robot1, robot2, fast, slow. Order matters because each stage
	 * reads the previous output, e.g. echo then reverse puts the echo tail first. Every effect and
	 * copyShorts return null on null input, so a null from one stage carries through to the end.
	 * With no recording nothing happens and processed keeps its old value.
	 */
	final void applyEffects() {
		if (recorded != null) {
			// A copy, so recorded is never changed by an effect.
			processed = copyShorts(recorded);

			if (echoBox.isChecked()) {
				scratch = copyShorts(processed);
				processed = this.addEcho(scratch);
				// Each applied effect is reported to the tracker only when one is configured.
				if(AppState.tracker != null) {
					AppState.tracker.a("EFECTO eco");
					AppState.tracker.a(new com.google.android.gms.a.c().a());
				}
			}

			if (reverseBox.isChecked()) {
				scratch = copyShorts(processed);
				processed = this.reverse(scratch);
				if(AppState.tracker != null) {
					AppState.tracker.a("EFECTO reverse");
					AppState.tracker.a(new com.google.android.gms.a.c().a());
				}
			}

			if (exorcistBox.isChecked()) {
				scratch = copyShorts(processed);
				processed = this.applyExorcist(scratch);
				if(AppState.tracker != null) {
					AppState.tracker.a("EFECTO exorcista");
					AppState.tracker.a(new com.google.android.gms.a.c().a());
				}
			}

			if (ultratumbaBox.isChecked()) {
				scratch = copyShorts(processed);
				processed = this.applyUltratumba(scratch);
				if(AppState.tracker != null) {
					AppState.tracker.a("EFECTO ultratumba");
					AppState.tracker.a(new com.google.android.gms.a.c().a());
				}
			}

			if (robot1Box.isChecked()) {
				scratch = copyShorts(processed);
				processed = this.applyRobot1(scratch);
				if(AppState.tracker != null) {
					AppState.tracker.a("EFECTO robot1");
					AppState.tracker.a(new com.google.android.gms.a.c().a());
				}
			}

			if (robot2Box.isChecked()) {
				scratch = copyShorts(processed);
				processed = this.applyRobot2(scratch);
				if(AppState.tracker != null) {
					AppState.tracker.a("EFECTO robot2");
					AppState.tracker.a(new com.google.android.gms.a.c().a());
				}
			}

			if (fastBox.isChecked()) {
				scratch = copyShorts(processed);
				processed = this.speedUp(scratch);
				if(AppState.tracker != null) {
					AppState.tracker.a("EFECTO rapido");
					AppState.tracker.a(new com.google.android.gms.a.c().a());
				}
			}

			if (slowBox.isChecked()) {
				scratch = copyShorts(processed);
				processed = this.slowDown(scratch);
				if(AppState.tracker != null) {
					AppState.tracker.a("EFECTO lento");
					AppState.tracker.a(new com.google.android.gms.a.c().a());
				}
			}
		}
	}

	Handler progressHandler = new ProgressHandler(this);

	/**
	 * Records from the microphone into folderPath/filename as big-endian 16-bit samples until
	 * recording turns false, then rereads the whole file into recorded. It blocks the calling
	 * thread for the entire take.
	 */
	public void saveRecording(String filename) {
		changed = true;
		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + this.folderPath + "/" + filename);

		// A previous file of the same name is replaced.
		if (file.exists()) {
			file.delete();
		}

		try {
			file.createNewFile();
		} catch (IOException e) {

			// If the file cannot be created the take aborts with an unchecked exception before the
			// microphone is opened.
			throw new IllegalStateException("Failed to create "
					+ file.toString());
		}

		AudioRecord audioRecord = null;
		DataOutputStream dataOutputStream = null;
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
					outputStream);
			dataOutputStream = new DataOutputStream(
					bufferedOutputStream);

			// The minimum size is in bytes; the record buffer gets twice that, and each read asks
			// for minBufferSize shorts. E.g. with a 1024-byte minimum the buffer holds 2048 bytes
			// and each read requests 1024 shorts, also 2048 bytes.
			int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
					channelConfig, audioFormat);

			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
					sampleRate, channelConfig, audioFormat, 2 * minBufferSize);

			short[] audioData = new short[minBufferSize];
			audioRecord.setPositionNotificationPeriod(100);

			audioRecord.startRecording();

			while ((this.recording == true)) {
				// A negative error code from read makes the write loop below run zero times.
				int numberOfShort = audioRecord.read(audioData, 0,
						minBufferSize);

				for (int i = 0; i < numberOfShort; i++) {
					dataOutputStream.writeShort(audioData[i]);
				}
			}

			// The microphone is stopped and freed and the stream closed before the file is reread.
			audioRecord.stop();
			audioRecord.release();

			dataOutputStream.close();
			// Rereading from disk gives recorded the whole take rather than only the last chunk.
			this.recorded = loadRecording(filename);

		} catch (Throwable t) {
			// A failed take still frees the microphone and the file.
			if (audioRecord != null) {
				audioRecord.release();
			}
			try {
				if (dataOutputStream != null) {
					dataOutputStream.close();
				}
			} catch (IOException e) {
			}
        }
	}

	private View.OnClickListener testListener = new PlaySoundListener(this);

	/**
	 * Reads a raw WAV resource into memory and returns 16-bit little-endian samples taken from
	 * byte 44 onward. On a read failure the stack trace is printed and null is returned, which
	 * vocode passes on as a null result.
	 */
	public short[] loadWavResource(int raw_id) {
		byte[] soundData;
		short[] out = null;
		byte dword[];

		try {
			InputStream istr;
			istr = getResources().openRawResource(raw_id);

			int len;
			
			// find out how much is in the file
			len = istr.available();

			soundData = new byte[len];
			istr.read(soundData, 0, len);

			istr.close();
			
			
			
			dword = new byte[] { soundData[0], soundData[1], soundData[2], soundData[3]};
			String chunkId = new String(dword);
			
			dword = new byte[] { soundData[4], soundData[5], soundData[6], soundData[7]};
			// Multi-byte fields are built little-endian, masking each byte with 0xFF so a negative
			// byte cannot sign-extend into the higher bits.
			int chunkSize = (dword[3] & 0xFF) << 24 | (dword[2] & 0xFF) << 16
					| (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);		

			dword = new byte[] { soundData[8], soundData[9], soundData[10], soundData[11]};
			String format = new String(dword);
			
			dword = new byte[] { soundData[12], soundData[13], soundData[14], soundData[15]};
			String subChunk1Id = new String(dword);
			
			dword = new byte[] { soundData[16], soundData[17], soundData[18], soundData[19]};
			int subChunk1Size = (dword[3] & 0xFF) << 24 | (dword[2] & 0xFF) << 16
					| (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);		

			dword = new byte[] { soundData[20], soundData[21]};
			int audioFormat = (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);		

			dword = new byte[] { soundData[22], soundData[23]};
			int numChannels = (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);		

			dword = new byte[] { soundData[24], soundData[25], soundData[26], soundData[27]};
			int sampleRate = (dword[3] & 0xFF) << 24 | (dword[2] & 0xFF) << 16
					| (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);

			dword = new byte[] { soundData[28], soundData[29], soundData[30], soundData[31]};
			int byteRate = (dword[3] & 0xFF) << 24 | (dword[2] & 0xFF) << 16
					| (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);		

			dword = new byte[] { soundData[32], soundData[33]};
			int blockAlign = (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);		

			dword = new byte[] { soundData[34], soundData[35]};
			int bitsPerSample = (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);		

			dword = new byte[] { soundData[36], soundData[37], soundData[38], soundData[39]};
			String subChunk2Id = new String(dword);
			
			dword = new byte[] { soundData[40], soundData[41], soundData[42], soundData[43]};
			int subChunk2Size = (dword[3] & 0xFF) << 24 | (dword[2] & 0xFF) << 16
					| (dword[1] & 0xFF) << 8 | (dword[0] & 0xFF);		
			
			int headerSize = 44;

			// Sample count comes from the stream length alone, e.g. an 88,244-byte resource gives
			// (88244 - 44) / 2 = 44,100 samples.
			out = new short[(len-headerSize)/2]; // 2 bytes in 16bit format

			// Samples are little-endian from the header end: low byte first, then high byte
			for(int i=0; i<out.length;i++){
				out[i] = (short) ((soundData[(i*2)+headerSize+1] & 0xFF) << 8 | (soundData[(i*2)+headerSize] & 0xFF));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Element-by-element copy; null in gives null out.
	 */
	public short[] copyShorts(short[] src) {
		short[] out = null;

		if (src != null) {
			out = new short[src.length];
			for (int x = 0; x < src.length; x++) {
				out[x] = src[x];
			}
		}

		return out;
	}

	/**
	 * Reads back the big-endian shorts that saveRecording wrote. The array is sized from the file
	 * length, so 2n bytes give n samples; if reading fails part way the rest stay zero and the
	 * partly filled array is still returned.
	 */
	public short[] loadRecording(String filename) {
		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + this.folderPath + "/" + filename);
		short[] audioData = new short[(int) (file.length() / 2)];

		try {
			InputStream inputStream = new FileInputStream(file);
			BufferedInputStream bufferedInputStream = new BufferedInputStream(
					inputStream);
			DataInputStream dataInputStream = new DataInputStream(
					bufferedInputStream);

			int i = 0;
			while (dataInputStream.available() > 0) {
				audioData[i] = dataInputStream.readShort();
				i++;
			}

			dataInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return audioData;
	}

	/**
	 * Feedback echo with a 300 ms delay and 0.3 decay, returned in a new array longer than the
	 * input.
	 */
	public short[] addEcho(short[] samples) {
		short[] out = null;

		if (samples != null) {
			double fdecay = 0.3;
			int decay = 4;
			int delay = 300;
			// Integer division comes first: at 44,100 Hz this gives 44 * 300 = 13,200 samples,
			// slightly under 300 ms.
			delay = sampleRate / 1000 * delay;
			// Room for four delays after the input so the echo tail is not cut off at the end of
			// the take.
			out = new short[samples.length + delay * decay];

			for (int i = 0; i < samples.length; i++) {
				out[i] = samples[i];
			}

			for (int i = samples.length; i < out.length; i++) {
				out[i] = 0;
			}

			// out[i - delay] already holds its own mixed echo, so repeats decay as 0.3, 0.09,
			// 0.027 and so on. The mix is done in float and clamped to the short range before the
			// cast, so loud input saturates instead of wrapping around.
			for (int i = delay; i < out.length; i++) {
				float old = out[i - delay] * ((float) fdecay);
				float neww = out[i];
				float mix = old + neww;
				if (mix > 32767) {
					mix = 32767;
				}

				if (mix < -32768) {
					mix = -32768;
				}

				out[i] = (short) mix;
			}

		}

		return out;
	}

	/**
	 * Mirror copy: out[0] receives the last sample, and an empty array gives an empty array.
	 */
	public short[] reverse(short[] src) {
		short[] out = null;

		if (src != null) {
			out = new short[src.length];

			for (int i = 0; i < src.length; i++) {
				out[src.length - 1 - i] = src[i];
			}

		}

		return out;
	}

	/**
	 * Vocodes the recording as modulator against a bundled carrier. A new Vocoder each call keeps
	 * filter and envelope state from carrying over between takes.
	 */
	public short[] applyExorcist(short[] src) {
		short[] out = null;

		if (src != null) {
			short[] carrier = this.loadWavResource(R.raw.carrier_exorcista);
			Vocoder vocoder = new Vocoder();
			out = vocoder.vocode(src, carrier);
		}

		return out;
	}

	/**
	 * The roles here are the reverse of the other vocoder effects: carrier2 is the modulator and
	 * the recording is the carrier. carrier2 is filled by repeating the resource to the recording's
	 * length.
	 */
	public short[] applyUltratumba(short[] src) {
		short[] out = null;

		if (src != null) {
			short[] carrier2 = new short[src.length];
			short[] carrier = this.loadWavResource(R.raw.carrier_ultratumba);

			// Wraps around the resource, e.g. a 3-sample resource filling 7 slots uses indices 0,
			// 1, 2, 0, 1, 2, 0.
			for (int i = 0, j = 0; i < carrier2.length; i++) {
				carrier2[i] = carrier[j];
				j++;
				if (j >= carrier.length) {
					j = 0;
				}
			}

			Vocoder vocoder = new Vocoder();
			out = vocoder.vocode(carrier2, src);

		}

		return out;
	}

	/**
	 * Same path as applyExorcist with another carrier; the output has the recording's length
	 * because vocode sizes it from the modulator.
	 */
	public short[] applyRobot1(short[] src) {
		short[] out = null;
		if (src != null) {
			short[] carrier = this.loadWavResource(R.raw.carrier_robot1);
			Vocoder vocoder = new Vocoder();
			out = vocoder.vocode(src, carrier);
		}

		return out;
	}

	public short[] applyRobot2(short[] src) {
		short[] out = null;
		if (src != null) {
			short[] carrier = this.loadWavResource(R.raw.carrier_robot2);
			Vocoder vocoder = new Vocoder();
			out = vocoder.vocode(src, carrier);
		}

		return out;
	}

	/**
	 * Shortens the take by a factor of 1.3 by picking the nearest lower source sample, which
	 * raises pitch as well as tempo at the same play rate. The target length is forced even: 1000
	 * samples give 769.23, truncated to 769, odd, so 770; pass is then 1000 / 770 ≈ 1.2987 and
	 * s[i] takes src[(int) (i * pass)].
	 */
	public short[] speedUp(short[] src) {
		short[] s = null;
		if (src != null) {
			float step = 1.3f;
			float length = src.length;
			length = length / step;
			int iStep;

			if ((int) length % 2 == 0) {
				iStep = (int) length;
			} else {
				iStep = (int) (length + 1);// se forza a numero par.
			}

			s = new short[iStep];
			float aux = 0;
			float pass = src.length / (float) s.length;

			for (int i = 0; i < s.length; i++) {
				// Stops float build-up in aux from indexing past the end; a slot skipped this way
				// stays zero.
				if (aux < src.length) {
					s[i] = src[(int) aux];
				}

				aux += pass;
			}
		}

		return s;
	}

	/**
	 * Lengthens the take by 1 / 0.7 by reusing source samples: 700 samples give about 1000, even,
	 * so pass is about 0.7 and some source samples are copied twice. The same even-length rule and
	 * end guard apply as in speedUp.
	 */
	public short[] slowDown(short[] src) {
		short[] s = null;
		if (src != null) {
			float step = 0.7f;
			float length = src.length;
			length = length / step;
			int iStep;
			if ((int) length % 2 == 0) {
				iStep = (int) length;
			} else {
				iStep = (int) (length + 1);// se forza a numero par.
			}

			s = new short[iStep];
			float aux = 0;
			float pass = src.length / (float) s.length;

			for (int i = 0; i < s.length; i++) {
				if (aux < src.length) {
					s[i] = src[(int) aux];
				}

				aux += pass;
			}
		}

		return s;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.efectos_sonido);
		context = this;
		Bundle extras = getIntent().getExtras();

		// Without extras the screen counts as opened directly; with extras, a missing key reads as
		// false.
		fromDesktop = true;

		if (extras != null) {
			fromDesktop = extras.getBoolean("ENTRADA_POR_ESCRITORIO");
		} else {
			fromDesktop = true;
		}

		sampleRate = AppState.sampleRate;
		// Mono 16-bit PCM, matching the short arrays used by recording and every effect.
		channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
		audioFormat = AudioFormat.ENCODING_PCM_16BIT;

		// Hardware volume keys then adjust the media stream used for playback.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		recordButton = (Button) findViewById(R.id.boton_grabar);
		recordButton.setOnClickListener(recordListener);

		testButton = (Button) findViewById(R.id.boton_test);
		testButton.setOnClickListener(testListener);
		// Test, accept, save and ringtone start disabled, so on entry only recording is available.
		testButton.setEnabled(false);

		acceptButton = (Button) this.findViewById(R.id.boton_aceptar);
		acceptButton.setOnClickListener(acceptListener);
		acceptButton.setEnabled(false);

		this.saveButton = (Button) this.findViewById(R.id.boton_guardar);
		saveButton.setOnClickListener(this.saveListener);
		saveButton.setEnabled(false);

		ringtoneButton = (Button) findViewById(R.id.boton_ringtone);
		ringtoneButton.setOnClickListener(ringtoneListener);
		ringtoneButton.setEnabled(false);

		echoBox = (CheckBox) findViewById(R.id.efecto_eco);
		reverseBox = (CheckBox) findViewById(R.id.efecto_reverse);
		exorcistBox = (CheckBox) findViewById(R.id.efecto_exorcista);
		ultratumbaBox = (CheckBox) findViewById(R.id.efecto_ultratumba);
		robot1Box = (CheckBox) findViewById(R.id.efecto_robot1);
		robot2Box = (CheckBox) findViewById(R.id.efecto_robot2);
		fastBox = (CheckBox) findViewById(R.id.efecto_rapido);
		slowBox = (CheckBox) findViewById(R.id.efecto_lento);

		echoBox.setOnCheckedChangeListener(new EchoCheckListener(this));
		reverseBox.setOnCheckedChangeListener(new ReverseCheckListener(this));
		exorcistBox.setOnCheckedChangeListener(new ExorcistCheckListener(this));
		ultratumbaBox.setOnCheckedChangeListener(new UltratumbaCheckListener(this));
		robot1Box.setOnCheckedChangeListener(new Robot1CheckListener(this));
		robot2Box.setOnCheckedChangeListener(new Robot2CheckListener(this));
		fastBox.setOnCheckedChangeListener(new FastCheckListener(this));
		slowBox.setOnCheckedChangeListener(new SlowCheckListener(this));

		this.folderPath = "/" + "examplestudio/Z-WhatsSound";
        this.recordFileName = "sound-zwhatssound.amr";
		this.tmpFileName = "sound-zwhatssound-tmp.pcm";
        this.mp3FileName = "sound-zwhatssound.mp3";
		outputDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + this.folderPath + "/");
		// The folder must exist before saveRecording creates its file there.
		outputDir.mkdirs();

		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + this.folderPath + "/"
				+ recordFileName);

		// Leftover record, temp and mp3 files are removed so no earlier take survives into this
		// session.
		if (file.exists()) {
			file.delete();
		}

		file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + this.folderPath + "/"
				+ tmpFileName);

		if (file.exists()) {
			file.delete();
		}

        file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + this.folderPath + "/"
				+ mp3FileName);

        if (file.exists()) {
            file.delete();
        }

		state = 3;

	}

	/**
	 * Frees the playback track and deletes the record and temp files; the mp3 file is left in
	 * place.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (track != null) {
			track.stop();
			track.release();
			track = null;
		}

		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + this.folderPath + "/"
				+ recordFileName);

		if (file.exists()) {
			file.delete();
		}

		file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + this.folderPath + "/"
				+ tmpFileName);

		if (file.exists()) {
			file.delete();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports a cancelled result to the caller before finishing; the key event still goes
		// on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A view can have only one parent, so the shared banner is detached here before another screen
	 * adds it; mode 2 uses its own banner view.
	 */
	@Override
	protected void onPause() {
		super.onPause();
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout_ad);

		switch(AdController.mode) {
			case 2: {
				if(AdController.bannerViewModeTwo != null) rl.removeView(AdController.bannerViewModeTwo);
				break;
			}

			default: {
				if(AdController.bannerView != null) rl.removeView(AdController.bannerView);
				break;
			}
		}
	}

	/**
	 * Reattaches the banner picked by the same mode rule that onPause used to remove it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout_ad);

		switch(AdController.mode) {
			case 2: {
				if(AdController.bannerViewModeTwo != null) rl.addView(AdController.bannerViewModeTwo);
				break;
			}

			default: {
				if(AdController.bannerView != null) rl.addView(AdController.bannerView);
				break;
			}
		}
	}
	
	private View.OnClickListener acceptListener = new ShareSoundListener(this);

	private View.OnClickListener saveListener = new NoOpClickListener(this);

	private View.OnClickListener ringtoneListener = new RingtoneClickListener(this);

	Handler recordButtonHandler = new RecordButtonHandler(this);
}
