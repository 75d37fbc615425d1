package com.lantator.zwhatssoundforwhatsapp;

import java.text.DecimalFormat;

/**
 * Channel vocoder with 15 bands. Each band follows the modulator's level and applies it to the
 * same band of the carrier.
 */
public class Vocoder
{
    VocoderState state;
    Channel[] channels;
    // The number of channels for the modules used
    private static int CHANNEL_COUNT = 15;
    // Identifier for debugging
    private static String BANNER = "**************** Z-WhatsSound Vocoder";

    /**
     * vocode normalizes its output afterwards, so only the sign of gain matters. A gain of 0
     * yields all zeros.
     */
    double gain = 1.0; // Output gain

    // Number format, not used by the algorithm
    String formatPattern = "0.0000";
    DecimalFormat formatter = new DecimalFormat(formatPattern);
    // Variable to hold sample rate, needed for frequencies
    int sampleRate = AppState.sampleRate;

    // Initialization of channel modules
    public Vocoder()
    {
        // Energy state data initialized
        state = new VocoderState(this);
        state.energy = 0.0;
        state.level = 0.0;
        state.history = new double[CHANNEL_COUNT];
        for(int i = 0; i < CHANNEL_COUNT; i++)
        {
            state.history[i] = 0.0;
        }

        // Channel array constructed
        channels = new Channel[CHANNEL_COUNT];

        // Loop running once for each channel
        // Each response is calculated from the sample rate
        for(int i = 0; i < CHANNEL_COUNT; i++)
        {
            // New channel created
            channels[i] = new Channel(this);

            // Amplitude & envelope initialization
            channels[i].amplitude = 1.0;
            // Envelopes start at zero, so the output ramps in over the first hundred or so samples
            // instead of starting at full level.
            channels[i].envelope = 0.0;

            // Envelope smoothing rate
            channels[i].rate = 1.0 / (100 + i * 10);

            // Spacing adjustment to response curve, widens out at higher channel numbers
            if(i < 4)
                channels[i].frequency = 150.0 + (double)(i * 420 / 4);
            else
                channels[i].frequency = 600.0 * Math.pow(1.23, (i - 4));
            // For the first four bands, integer division gives offsets 0, 105, 210, 315, so the
            // centres are 150, 255, 360 and 465 Hz. From band 4 up each band is 1.23 times the
            // last, so band 14 is 600*1.23^10, about 4756 Hz. freq is cycles per sample: 600 Hz at
            // 44100 Hz is about 0.0136.
            double freq = (channels[i].frequency / sampleRate);

            // Angular frequency in rads
            double omega = 2.0 * freq * Math.PI;
            // Specific frequency in squared rads
            channels[i].omegaSquared = omega * omega;
            // Damping coefficient
            channels[i].damping = 0.4 / omega;

            // Function to calculate scaling factor for channel output
            // As numbers get greater, scale compensates that
            channels[i].scale = 1.0 / ((6.0 + 10.0 *
                    ((Math.exp(freq) - 1.0))));

            // Now we construct each channel's two resonators, adding them,
            // then initializing their data
            channels[i].stage1 = new Resonator(this);
            // Both resonators start at rest. After that their state carries over from sample to
            // sample and from one vocode call to the next on the same instance.
            channels[i].stage1.position = 0.0;
            channels[i].stage1.secondPosition = 0.0;
            channels[i].stage1.velocity = 0.0;
            channels[i].stage1.secondVelocity = 0.0;
            channels[i].stage1.force = 0.0;
            channels[i].stage1.difference = 0.0;
            channels[i].stage1.output = 0.0;

            channels[i].stage2 = new Resonator(this);
            channels[i].stage2.position = 0.0;
            channels[i].stage2.secondPosition = 0.0;
            channels[i].stage2.velocity = 0.0;
            channels[i].stage2.secondVelocity = 0.0;
            channels[i].stage2.force = 0.0;
            channels[i].stage2.difference = 0.0;
            channels[i].stage2.output = 0.0;
        }

    }

    // Structure for resonator (stage1,stage2) of each channel
    public Resonator resonate(Channel ch, Resonator r, double input)
    {

        // Force on resonator is the difference between input and position
        r.force = input - (ch.damping * r.velocity) - r.position;
        // Velocity is updated before position, and position uses the new velocity.
        r.velocity += (r.force * ch.omegaSquared);
        r.position += r.velocity;

        // Same again
        r.difference = (r.position - (ch.damping * r.secondVelocity)) - r.secondPosition;
        // The second integrator is driven by the first one's position. Its force term, scaled,
        // becomes the output.
        r.secondVelocity += (ch.omegaSquared * r.difference);
        r.secondPosition += r.secondVelocity;
        // For vocoder, output is a function of difference
        r.output = r.difference * ch.scale;

        // Returns the same object it changed, so the caller's reassignment keeps the same
        // reference.
        return r;
    }

	/**
	 * Output length always equals modulator.length, and the result is null if either input is
	 * null. A zero-length carrier with a non-empty modulator throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public short[] vocode(short[] modulator, short[] carrier) {
		short[] output = null;
		double das_out;
		// Starting at opposite extremes lets the first sample set both peaks.
		double max = -Double.MAX_VALUE;
		double min = Double.MAX_VALUE;
		if (modulator != null && carrier != null) {
			double[] matching = new double[modulator.length];
			double[] frame = new double[modulator.length];
			output = new short[modulator.length];
			double[] das_outs = new double[modulator.length];
			for (int i = 0; i < modulator.length; i++) {
				frame[i] = modulator[i];
			}
			if (modulator.length <= carrier.length) {
				for (int i = 0; i < modulator.length; i++) {
					matching[i] = carrier[i];
				}
			} else {
				// Repeat the carrier until it covers the modulator
				for (int i = 0, j = 0; i < matching.length; i++) {
					// A 3-sample carrier against a 7-sample modulator reads indices 0,1,2,0,1,2,0.
					matching[i] = carrier[j];
					j++;
					if (j >= carrier.length) {
						j = 0;
					}
                }
			}
			// Each sample runs all 15 channels. The envelope follows the stage1 output level at
			// rate 1/(100+10j), so band 0 reacts over about 100 samples and band 14 over about
			// 240.
			for (int i = 0; i < frame.length; i++) {
                // Initialize output results
                    das_out = 0.0;
                    // Now channel calculations
                    // Filter analysis data and modulation
                    for(int j = 0; j < CHANNEL_COUNT; j++)
                    {

                        // Analysis filter on the modulator
                        channels[j].stage1 = resonate(channels[j], channels[j].stage1, frame[i]);
                        // Synthesis filter on the carrier
                        channels[j].stage2 = resonate(channels[j], channels[j].stage2, matching[i]);

                        // Rectify analysis signal (full-wave)
                        channels[j].envelope += ((Math.abs(channels[j].stage1.output) - channels[j].envelope) * channels[j].rate);

                        // Synthesis signal is summed stage2 output times the envelope
                        das_out += (channels[j].stage2.output * channels[j].envelope * channels[j].amplitude);


                }

                    das_outs[i] = das_out * gain;

                // Track the peaks for normalization
                if(das_outs[i] > max)
                    max = das_outs[i];
                if(das_outs[i] < min)
                    min = das_outs[i];

            }
                // Normalize to the 16-bit range
            for(int i = 0; i < das_outs.length; i++)
            {
                // Each half is scaled by its own peak. With max 0.5 and min -0.25, the value 0.5
                // maps to 32767, 0.25 to 16383 and -0.25 to -32768. If the input is all silent,
                // 0/0 gives NaN and the int cast of NaN is 0, so the output is zeros.
                int das_buffer = 0;
                if(das_outs[i] > 0)
                    das_buffer = (int)(das_outs[i] * 32767 / max);
                else
                    das_buffer = (int)(das_outs[i] * -32768 / min);
                // Since |value| never exceeds its peak, the cast never wraps.
                output[i] = (short)das_buffer;

            }

		}
		return output;
	}
}
