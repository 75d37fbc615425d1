package com.lantator.zwhatssoundforwhatsapp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Writes 16-bit mono samples as a WAV file: the samples first, after room for the header, then
 * the header with the real sizes.
 */
class AudioFileWriter {
	static final int HEADER_SIZE = 44;
	final short[] samples;
	final File file;
	FileOutputStream output;

	AudioFileWriter(short[] samples, File file) {
		this.samples = samples;
		this.file = file;
	}

	void open() throws FileNotFoundException {
		output = new FileOutputStream(file);
	}

	/**
	 * Writes every sample little-endian after the header's room; state has no bearing on the file.
	 */
	void write(int state) throws IOException {
		ByteBuffer data = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
		for (short sample : samples) {
			data.putShort(sample);
		}
		data.flip();
		output.getChannel().write(data, HEADER_SIZE);
	}

	/**
	 * RIFF/WAVE header: PCM, mono, 16-bit, AppState.sampleRate.
	 */
	void writeHeader() throws IOException {
		int dataSize = samples.length * 2;
		ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
		header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize);
		header.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
		header.putShort((short) 1).putShort((short) 1);
		header.putInt(AppState.sampleRate).putInt(AppState.sampleRate * 2);
		header.putShort((short) 2).putShort((short) 16);
		header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
		header.flip();
		output.getChannel().write(header, 0);
	}

	void close() {
		try {
			if (output != null) {
				output.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
