package com.lantator.zwhatssoundforwhatsapp;

/**
 * Resonator class for the spring-mass system.
 */
class Resonator {
    final Vocoder vocoder;

    /**
     * position/velocity belong to the first integrator and secondPosition/secondVelocity to the
     * second.
     */
    double position;
    double secondPosition;
    double velocity;
    double secondVelocity;
    double force;
    double difference;
    double output;

    Resonator(Vocoder vocoder) {
        this.vocoder = vocoder;
    }
}
