package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

/**
 * Any check change sets changed, so effects are reapplied before the next play, share or
 * ringtone.
 */
class UltratumbaCheckListener implements CompoundButton.OnCheckedChangeListener {
	final efectos_sonido owner;

	UltratumbaCheckListener(efectos_sonido owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.changed = true;
	}
}
