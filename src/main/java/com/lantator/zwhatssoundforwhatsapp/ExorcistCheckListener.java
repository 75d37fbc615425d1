package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

/**
 * Marca que los ajustes han cambiado al activar o desactivar el check
 */
class ExorcistCheckListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Only sets changed. applyEffects runs later, when playing, sharing or setting a ringtone.
	 */
	final efectos_sonido owner;

	ExorcistCheckListener(efectos_sonido owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.changed = true;
	}
}
