package com.lantator.zwhatssoundforwhatsapp;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

/**
 * Manejador de mensajes que controla la visualización de la barra de progreso de la interfaz de la activity efectos_sonido
 */
class ProgressHandler extends Handler {
	final efectos_sonido owner;

	ProgressHandler(efectos_sonido owner) {
		this.owner = owner;
	}

	/**
	 * Aplica la visibilidad recibida a la barra de progreso y deshabilita los botones mientras está visible
	 */
	@Override
	public void handleMessage(Message msg) {
		// "accion" holds a View visibility constant that is passed straight to setVisibility.
		int status = msg.getData().getInt("accion");
		ProgressBar progressBar = (ProgressBar) owner.findViewById(R.id.progress_bar);
		progressBar.setVisibility(status);
		// Only VISIBLE disables the five buttons. INVISIBLE, GONE or any other value enables them
		// all again.
		if (status == ProgressBar.VISIBLE) {
			owner.recordButton.setEnabled(false);
			owner.testButton.setEnabled(false);
			owner.acceptButton.setEnabled(false);
			owner.saveButton.setEnabled(false);
			owner.ringtoneButton.setEnabled(false);
		}
		else {
			owner.recordButton.setEnabled(true);
			owner.testButton.setEnabled(true);
			owner.acceptButton.setEnabled(true);
			owner.saveButton.setEnabled(true);
			owner.ringtoneButton.setEnabled(true);
		}
	}
}
