package com.lantator.zwhatssoundforwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.lantator.ads.AdUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Manejador de eventos para el botón 'Compartir' del interfaz
 */
class ShareSoundListener implements View.OnClickListener {
	final efectos_sonido owner;
	File outputFile;
	private AudioFileWriter writer;
	int status;
	
	ShareSoundListener(efectos_sonido owner) {
		this.owner = owner;
	}
	
	/**
	 * Almacena el sonido modificado y lanza un Intent de compartir a otras aplicaciones
	 */
	@Override
	public void onClick(View v) {
		Intent i;
		ProgressBar progressBar = (ProgressBar) owner.findViewById(R.id.progress_bar);
		// The file is written on the UI thread right after this, so the bar is shown before that
		// work starts.
		progressBar.setVisibility(ProgressBar.VISIBLE);
		// Effects are reapplied only when a setting changed since the last apply, so processed
		// holds the current output.
		if (owner.changed) {
			owner.applyEffects();
		}
		// This path must match the Uri built below: storage root + "/" + folderPath + "/" +
		// mp3FileName.
		outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + owner.folderPath + "/" + owner.mp3FileName);
		writer = new AudioFileWriter(owner.processed, outputFile);
		status = 0;
		try {
			// Audio data is written first and the header afterwards.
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
				writer.writeHeader();
			}
			catch(IOException ex) {
				ex.printStackTrace();
				status = 1;
			}
		}
		// The writer is closed whether or not either write failed.
		writer.close();
		// A file that could not be written is neither offered nor handed on.
		if(status != 0) {
			progressBar.setVisibility(ProgressBar.INVISIBLE);
			return;
		}
		
		// Si la activity se ha llamado desde un Intent, no compartimos, simplemente devolvemos los datos
		if (!owner.fromDesktop) {
			// Preparamos un nuevo interstitial
			AppState.interstitial = AdUtils.prepareInterstitial(owner.context, AppState.adController);       		
			// When opened by another activity, the file Uri is returned as the result and nothing
			// is shared. The bar is left visible because the activity finishes.
			i = new Intent();
			i.setData(Uri.parse("file:///" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + owner.folderPath + "/" + owner.mp3FileName));
			owner.setResult(Activity.RESULT_OK, i);
			owner.finish();
		}
		else {
			// When opened from the launcher, the file is offered to other apps through a chooser
			// as audio/mp3 with subject and body text.
			i = new Intent(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_SUBJECT, owner.context.getString(R.string.subject));
			i.putExtra(Intent.EXTRA_TEXT, owner.context.getString(R.string.cuerpo));
			i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + owner.folderPath + "/" + owner.mp3FileName));
			i.setType("audio/mp3");
			progressBar.setVisibility(ProgressBar.INVISIBLE);
			owner.startActivity(Intent.createChooser(i, owner.context.getString(R.string.mensaje_compartir))); // Iniciamos la activity de compartición de otras aplicaciones
			
			// Preparamos un nuevo interstitial
			AppState.interstitial = AdUtils.prepareInterstitial(owner.context, AppState.adController); 
		}
	}
}
