package com.lantator.zwhatssoundforwhatsapp;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Manejador de eventos para el botón 'Usar como tono' del interfaz
 */
class RingtoneClickListener implements View.OnClickListener {
	final efectos_sonido owner;
	File ringtoneFile;
	String fileName;
	Uri fileUri;
	private AudioFileWriter writer;
	int status;
	
	RingtoneClickListener(efectos_sonido owner) {
		this.owner = owner;
	}

	/**
	 * Almacena el sonido modificado y pregunta si se quiere usar como tono de llamada
	 */
	@Override
	public void onClick(View v) {
		// Emitir evento analytics
    	if (AppState.tracker != null) {
			// Emitimos un evento
			AppState.tracker.a("EFECTOS SONIDO RINGTONE");
			AppState.tracker.a(new com.google.android.gms.a.c().a());
    	}
		
		
    	ProgressBar progressBar = (ProgressBar) owner.findViewById(R.id.progress_bar);
		// The file is written on the UI thread, so the bar is shown first.
		progressBar.setVisibility(ProgressBar.VISIBLE);
		if (owner.changed) {
			owner.applyEffects();
		}
		// A millisecond prefix gives each ringtone its own file, for example
		// "<millis>-<mp3FileName>". Earlier ringtone files are never overwritten.
		fileName = System.currentTimeMillis() + "-" + owner.mp3FileName;
		ringtoneFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + owner.folderPath + "/" + fileName);
		writer = new AudioFileWriter(owner.processed, ringtoneFile);
		status = 0;
		try {
			writer.open();
			writer.write(owner.state);
		}
		catch(FileNotFoundException ex) {
			ex.printStackTrace();
			status = 1;
		}
		catch(IOException ex) {
			ex.printStackTrace();
			status = 1;
		}
		if(status == 0) {
			try {
				// Escribimos la cabecera del fichero
				writer.writeHeader();
			}
			catch(IOException ex) {
				ex.printStackTrace();
				status = 1;
			}
		}
		// Closed whether or not the writes failed.
		writer.close();
		// A file that could not be written is neither offered nor handed on.
		if(status != 0) {
			progressBar.setVisibility(ProgressBar.INVISIBLE);
			return;
		}
		
		// Set only after the file is written. RingtoneConfirmListener reads this field when the
		// user accepts.
		fileUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + owner.folderPath + "/" + fileName);
		
		// Mostramos mensaje de confirmación
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
		builder.setTitle(owner.context.getResources().getString(R.string.poner_tono_de_llamada));
		builder.setMessage(owner.context.getResources().getString(R.string.sonido_grabacion));
		// Not cancelable, so the dialog closes only through accept or cancel.
		builder.setCancelable(false);
		builder.setIcon(R.drawable.ringtone);
		builder.setPositiveButton(owner.context.getResources().getString(R.string.aceptar), new RingtoneConfirmListener(this));
		builder.setNegativeButton(owner.context.getResources().getString(R.string.cancelar), new DialogCancelListener(this));
		builder.create().show();	
		// show() does not block, so the bar is hidden while the dialog is still open.
		progressBar.setVisibility(ProgressBar.INVISIBLE);
	}
}
