package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

/**
 * Only marks the sound as stale; PlaybackThread reads the flag and redoes the processing.
 */
class FastCheckListener implements CompoundButton.OnCheckedChangeListener {
    final efectos_sonido effects;

    FastCheckListener(efectos_sonido effects) {
        this.effects = effects;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // any option change forces the effects to be reapplied before playback
        effects.changed = true;
    }
}
