package com.lantator.zwhatssoundforwhatsapp;

import android.view.View;

/**
 * Manejador de eventos que inicia un nuevo hilo al pulsar el botón
 */
class PlaySoundListener implements View.OnClickListener {
	final efectos_sonido owner;

	PlaySoundListener(efectos_sonido owner) {
		this.owner = owner;
	}

	/**
	 * Inicia el hilo con el manejador de la activity
	 */
	@Override
	public void onClick(View v) {
		// Every click starts a separate thread. UI updates come back through progressHandler.
		new PlaybackThread(owner, owner.progressHandler).start();
	}
}
