/*
 * Toggles recording on the shared efectos_sonido. The first tap marks the sound stale, stops and
 * frees any playing track, then starts saveRecording on a background thread and a
 * ToggleNotifierThread. The next tap clears recording, which ends that thread's loop, restores the
 * record button and re-enables the other buttons.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.view.View;

class RecordClickListener implements View.OnClickListener {
    final efectos_sonido effects;

    RecordClickListener(efectos_sonido effects) {
        this.effects = effects;
    }

    @Override
    public void onClick(View view) {
        if (!effects.recording) {

            effects.changed = true;

            if (effects.track != null) {
                effects.track.stop();
                effects.track.release();
                effects.track = null;
            }

            // Must be set before ToggleNotifierThread starts, because its loop runs only while
            // this flag is true.
            effects.recording = true;
            Thread recordThread = new Thread(new RecordStartRunnable(this));
            recordThread.start();
            ToggleNotifierThread toggler = new ToggleNotifierThread(effects, effects.recordButtonHandler);
            toggler.start();

        } else {

            effects.recording = false;
            effects.recordButton.setBackgroundDrawable(effects.getResources().getDrawable(R.drawable.boton_grabar));
            effects.testButton.setEnabled(true);
            effects.acceptButton.setEnabled(true);
            effects.saveButton.setEnabled(true);
            effects.ringtoneButton.setEnabled(true);
            effects.playing = true;
        }
    }
}
