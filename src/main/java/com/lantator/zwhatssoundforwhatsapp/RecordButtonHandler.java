package com.lantator.zwhatssoundforwhatsapp;

import android.os.Handler;
import android.os.Message;

/**
 * Cambia la imagen del botón entre "parar" y "vacío" según el estado
 */
class RecordButtonHandler extends Handler {
	final efectos_sonido owner;

	RecordButtonHandler(efectos_sonido owner) {
		this.owner = owner;
	}

	/**
	 * Cambia la imagen del botón entre "parar" y "vacío" según el estado
	 */
	@Override
	public void handleMessage(Message msg) {
		// false shows the stop image and true shows the empty button. A missing key reads as
		// false.
		boolean recordButtonState = msg.getData().getBoolean("accion");
		if (recordButtonState == false) {
			owner.recordButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.boton_parar));
		}
		else {
			owner.recordButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.boton_vacio));
		}
	}
}
