package com.lantator.zwhatssoundforwhatsapp;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Reprocesses the recording only when changed is set, then plays the processed buffer on a new
 * AudioTrack.
 */
class PlaybackThread extends Thread {
    final efectos_sonido effects;
    Bundle bundle;
    Bundle stopBundle;
    Message playMessage;
    Message stopMessage;
    Handler handler;

    PlaybackThread(efectos_sonido effects, Handler handler) {
        this.effects = effects;
        this.handler = handler;
    }

    @Override
    public void run() {
        bundle = new Bundle();
        stopBundle = new Bundle();
        playMessage = new Message();
        stopMessage = new Message();
        // Two separate messages are needed because a Message cannot be sent twice.
        playMessage = handler.obtainMessage();
        stopMessage = handler.obtainMessage();

        // si se ha grabado sonido entonces hacemos las manipulaciones y
        // luego lo reproducimos
        if (effects.recorded != null) {
            AudioTrack track;
            short[] sound;
            // One thread at a time processes and replaces the shared track, so quick taps cannot
            // release it twice or leave an old one playing. The blocking write stays outside, so
            // a later tap can still stop this sound.
            synchronized (effects) {
                // VISIBLE and INVISIBLE go out before and after the processing, so the handler can
                // show when it starts and ends.
                if (effects.changed) {
                    // Cleared before processing, so an option changed meanwhile sets it again and
                    // the next play reprocesses.
                    effects.changed = false;
                    bundle.putInt("accion", View.VISIBLE);
                    playMessage.setData(bundle);
                    handler.sendMessage(playMessage);

                    effects.applyEffects();

                    stopBundle.putInt("accion", View.INVISIBLE);
                    stopMessage.setData(stopBundle);
                    handler.sendMessage(stopMessage);
                }

                // matamos al reproductor anterior
                if (effects.track != null) {
                    // Stop and release before replacing, so two tracks never play together and the
                    // old track's resources are freed.
                    effects.track.stop();
                    effects.track.release();
                    effects.track = null;
                }


                // reconfiguramos al reproductor para
                // que toque el sonido procesado
                sound = effects.processed;
                track = effects.track = new AudioTrack(AudioManager.STREAM_MUSIC,
                        effects.sampleRate, effects.channelConfig, effects.audioFormat,
                        sound.length, AudioTrack.MODE_STREAM);
                // The track buffer is sized to the whole processed sound.
                track.play();
            }
            track.write(sound, 0, sound.length);
        }
    }
}
