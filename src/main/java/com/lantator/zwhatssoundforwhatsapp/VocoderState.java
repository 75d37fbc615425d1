/*
 * Holds a vocoder's energy, level and per-channel history, zeroed at construction.
 */
package com.lantator.zwhatssoundforwhatsapp;

class VocoderState {
    final Vocoder vocoder;

    double[] history;
    double energy;
    double level;

    VocoderState(Vocoder vocoder) {
        this.vocoder = vocoder;
    }
}
