/*
 * Negative button of the ringtone dialog: it only cancels the dialog, so the file already written
 * stays on storage.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final RingtoneClickListener owner;

	DialogCancelListener(RingtoneClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		 dialog.cancel();
	}
}
