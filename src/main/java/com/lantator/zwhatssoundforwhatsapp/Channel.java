/*
 * Holds one vocoder band: its filter coefficients, smoothed envelope and two resonators, all set
 * by the Vocoder constructor.
 */
package com.lantator.zwhatssoundforwhatsapp;

class Channel {
    final Vocoder vocoder;

    double amplitude;
    double frequency;
    double rate;
    double damping;
    double envelope;
    double scale;
    double omegaSquared;
    Resonator stage1;
    Resonator stage2;

    Channel(Vocoder vocoder) {
        this.vocoder = vocoder;
    }
}
