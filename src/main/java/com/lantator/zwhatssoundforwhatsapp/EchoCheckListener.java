/*
 * Flags the effects screen as changed each time the echo checkbox toggles, whatever the new
 * checked state is.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.widget.CompoundButton;

class EchoCheckListener implements CompoundButton.OnCheckedChangeListener {
	final efectos_sonido activity;

    EchoCheckListener(efectos_sonido activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.changed = true;
	}
}
