/*
 * Drives a blink while recording. It polls every 100 ms, and once more than 500 ms have passed
 * since the last toggle it flips a boolean and sends it under key "accion" to the handler, which
 * applies the change on its own thread. It stops at the first poll that finds effects.recording
 * false.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Date;

class ToggleNotifierThread extends Thread {
    final efectos_sonido effects;
    Date now;
    long lastToggle;
    long currentTime;
    boolean toggleState;
    Bundle data;
    Message message;
    Handler handler;

    ToggleNotifierThread(efectos_sonido effects, Handler handler) {
        this.effects = effects;
        this.handler = handler;
    }

    @Override
    public void run() {
        now = new Date();
        currentTime = now.getTime();
        lastToggle = currentTime;
        // Starting at true makes the first message carry false. With polls at 0, 100, …, 500 and
        // 600 ms, 500 is not over the limit, so that first message goes out about 600 ms after
        // start.
        toggleState = true;
        while (effects.recording) {
            now = new Date();
            currentTime = now.getTime();
            if ((currentTime - lastToggle) > 500) {
                if (!toggleState) {
                    toggleState = true;
                } else {
                    toggleState = false;
                }
                data = new Bundle();
                message = new Message();
                message = handler.obtainMessage();
                data.putBoolean("accion", toggleState);
                message.setData(data);
                handler.sendMessage(message);
                lastToggle = currentTime;
            }
            // An interrupt is only logged; the loop goes on until recording turns false.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
