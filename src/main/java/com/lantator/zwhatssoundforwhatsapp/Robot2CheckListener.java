package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

/**
 * Any check change marks the settings as changed, so effects are reapplied before the next play,
 * share or ringtone.
 */
class Robot2CheckListener implements CompoundButton.OnCheckedChangeListener {
	final efectos_sonido owner;

	Robot2CheckListener(efectos_sonido owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.changed = true;
	}
}
