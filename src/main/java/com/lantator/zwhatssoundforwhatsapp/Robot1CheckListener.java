package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

/**
 * Manejador de eventos para cuando se activa o desactiva algún check del interfaz
 */
class Robot1CheckListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Only sets changed. Effects are applied lazily, when the sound is played, shared or set as a
	 * ringtone.
	 */
	final efectos_sonido owner;

	Robot1CheckListener(efectos_sonido owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.changed = true;
	}
}
