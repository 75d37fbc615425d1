package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

/**
 * Behaves like FastCheckListener; isChecked is ignored, so checking and unchecking both mark
 * the sound stale.
 */
class SlowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final efectos_sonido effects;

    SlowCheckListener(efectos_sonido effects) {
        this.effects = effects;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // any option change forces the effects to be reapplied before playback
        effects.changed = true;
    }
}
