package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

/**
 * Marca que los ajustes han cambiado al activar o desactivar el check
 */
class PlaybackFlagListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Only sets changed. Effects are reapplied later, when sharing or setting a ringtone.
	 */
	final efectos_sonido owner;

	PlaybackFlagListener(efectos_sonido owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.changed = true;
	}
}
