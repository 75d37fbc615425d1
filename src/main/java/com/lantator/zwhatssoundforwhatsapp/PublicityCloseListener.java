package com.lantator.zwhatssoundforwhatsapp;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.lantator.ads.AdUtils;

/**
 * Botón 'Cerrar' del diálogo de publicidad y avisos: guarda si se ha de mostrar en el próximo inicio
 */
class PublicityCloseListener implements DialogInterface.OnClickListener {
	final sound owner;
	final CheckBox showPublicity;

	PublicityCloseListener(sound owner, CheckBox showPublicity) {
		this.owner = owner;
		this.showPublicity = showPublicity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.showAd = showPublicity.isChecked();
		owner.preferencesEditor.putBoolean(AdUtils.prefKeyPrefix + AdUtils.appKey(owner.context), owner.showAd);
		owner.preferencesEditor.commit();
	}
}
