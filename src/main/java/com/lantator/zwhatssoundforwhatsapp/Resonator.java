package com.lantator.zwhatssoundforwhatsapp;

/**
 * Resonator class for the spring-mass system.
 */
class Resonator {
    final Vocoder vocoder;

    /**
     * position/velocity belong to the first integrator and prevPosition/prevVelocity to the
     * second; the prev fields do not hold earlier samples.
     */
    double position;
    double prevPosition;
    double velocity;
    double prevVelocity;
    double force;
    double difference;
    double output;

    Resonator(Vocoder vocoder) {
        this.vocoder = vocoder;
    }
}
