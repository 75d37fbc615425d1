/*
 * Click handler whose onClick returns at once, so clicks on its view do nothing.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final efectos_sonido owner;

	NoOpClickListener(efectos_sonido owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		return;
	}
}
