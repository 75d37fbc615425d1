package com.lantator.zwhatssoundforwhatsapp;

import android.content.Intent;
import android.view.View;

/**
 * Botón 'Grabar sonido': abre la pantalla de efectos para obtener un resultado (petición 2)
 */
class RecordButtonListener implements View.OnClickListener {
	final sound owner;

	RecordButtonListener(sound owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(owner, efectos_sonido.class);
		i.putExtra("ENTRADA_POR_ESCRITORIO", owner.fromDesktop.booleanValue());
		owner.startActivityForResult(i, 2);
	}
}
