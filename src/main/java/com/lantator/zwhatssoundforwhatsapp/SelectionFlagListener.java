package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

/**
 * Manejador de eventos para cuando se activa o desactiva algún check del interfaz
 */
class SelectionFlagListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Only sets changed. Effects are applied lazily, when the sound is shared or set as a
	 * ringtone.
	 */
	final efectos_sonido owner;

	SelectionFlagListener(efectos_sonido owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.changed = true;
	}
}
