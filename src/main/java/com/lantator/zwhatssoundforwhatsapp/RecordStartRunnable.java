/*
 * Calls saveRecording with tmpFileName off the UI thread, so the record click returns at once.
 */
package com.lantator.zwhatssoundforwhatsapp;

class RecordStartRunnable implements Runnable {
    final RecordClickListener owner;

    RecordStartRunnable(RecordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.effects.saveRecording(owner.effects.tmpFileName);
    }
}
