/*
 * Positive-button handler of the ringtone dialog. It registers the file that RingtoneClickListener
 * wrote as a media-store ringtone entry, then makes that entry the default phone ringtone.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

class RingtoneConfirmListener implements DialogInterface.OnClickListener {
	final RingtoneClickListener owner;

	RingtoneConfirmListener(RingtoneClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// fileUri is set only after the file was written successfully; without it there is nothing
		// to register.
		if (owner.fileUri != null) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, owner.fileUri
					.getPath());
			values.put(MediaStore.MediaColumns.TITLE, owner.owner.context
					.getResources().getString(R.string.sonido_grabacion));
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "Z-WhatsSound");

			// These flags class the entry as a ringtone alone, not as a notification, alarm or
			// music.
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// The storage table, internal or external, is chosen from the path, and insert returns
			// the new entry's content URI, or null if it is refused.
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(owner.fileUri
					.getPath());
			Uri ringtoneUri = owner.owner.context.getContentResolver()
					.insert(uri, values);

			// The default ringtone is set through RingtoneManager and also written directly to
			// Settings.System.RINGTONE; a refused insert leaves it as it was.
			if (ringtoneUri != null) {
				RingtoneManager.setActualDefaultRingtoneUri(owner.owner.context,
						RingtoneManager.TYPE_RINGTONE, ringtoneUri);

				Settings.System.putString(owner.owner.context.getContentResolver(),
						Settings.System.RINGTONE, ringtoneUri.toString());
			}
		}
	}
}
