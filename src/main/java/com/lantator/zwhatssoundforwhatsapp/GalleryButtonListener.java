package com.lantator.zwhatssoundforwhatsapp;

import android.content.Intent;
import android.view.View;

/**
 * Botón 'Galería de sonidos': abre la galería para obtener un resultado (petición 3)
 */
class GalleryButtonListener implements View.OnClickListener {
	final sound owner;

	GalleryButtonListener(sound owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(owner, galeria_sonidos.class);
		i.putExtra("ENTRADA_POR_ESCRITORIO", owner.fromDesktop.booleanValue());
		owner.startActivityForResult(i, 3);
	}
}
