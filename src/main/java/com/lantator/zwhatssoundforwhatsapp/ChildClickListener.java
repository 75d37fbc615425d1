package com.lantator.zwhatssoundforwhatsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Al pulsar un sonido de la galería lo reproduce y pregunta si se quiere usar. Aceptar lo copia al
 * almacenamiento y lo comparte (desde el escritorio) o lo devuelve a la aplicación que llamó.
 */
class ChildClickListener implements ExpandableListView.OnChildClickListener, DialogInterface.OnClickListener {
	final galeria_sonidos owner;
	String soundName;
	int soundResource;

	ChildClickListener(galeria_sonidos owner) {
		this.owner = owner;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		soundName = owner.soundNames[groupPosition][childPosition];
		soundResource = owner.getResources().getIdentifier(soundName, "raw", owner.getPackageName());

		if (owner.mediaPlayer != null) {
			owner.mediaPlayer.release();
		}
		owner.mediaPlayer = MediaPlayer.create(owner, soundResource);
		if (owner.mediaPlayer != null) {
			owner.mediaPlayer.start();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
		builder.setTitle(owner.adapter.label(soundName));
		builder.setIcon(R.drawable.icono_zwhatssound);
		builder.setPositiveButton(owner.context.getResources().getString(R.string.aceptar), this);
		builder.setNegativeButton(owner.context.getResources().getString(R.string.cancelar), this);
		builder.create().show();
		return true;
	}

	/**
	 * Botones del diálogo: aceptar usa el sonido, cancelar cierra el diálogo y para el sonido
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which != DialogInterface.BUTTON_POSITIVE) {
			dialog.cancel();
			if (owner.mediaPlayer != null) {
				owner.mediaPlayer.stop();
			}
			return;
		}
		owner.soundUri = owner.copyRawToStorage(soundResource, soundName, owner.enteredFromDesktop);
		if (owner.soundUri == null) {
			return;
		}
		Intent i;
		if (!owner.enteredFromDesktop) {
			i = new Intent();
			i.setData(owner.soundUri);
			owner.setResult(Activity.RESULT_OK, i);
			owner.finish();
		}
		else {
			i = new Intent(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_SUBJECT, owner.context.getString(R.string.subject));
			i.putExtra(Intent.EXTRA_TEXT, owner.context.getString(R.string.cuerpo));
			i.putExtra(Intent.EXTRA_STREAM, owner.soundUri);
			i.setType("audio/mp3");
			owner.startActivity(Intent.createChooser(i, owner.context.getString(R.string.mensaje_compartir)));
		}
	}
}
