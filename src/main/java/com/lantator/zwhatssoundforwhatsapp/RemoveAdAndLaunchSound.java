package com.lantator.zwhatssoundforwhatsapp;

import android.content.Intent;

/**
 * Detaches whichever ad view is active before starting the sound screen. An Android view can have
 * only one parent, so it has to leave this layout before it can be added to another one.
 */
class RemoveAdAndLaunchSound implements Runnable {
    final zwhatssoundforwhatsapp activity;

    RemoveAdAndLaunchSound(zwhatssoundforwhatsapp activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Provider 2 uses the secondary ad view; every other value uses the primary one.
        switch(AppState.adController.adProvider) {
            case 2: {
                if(AppState.adController.secondaryAdView != null) {
                    zwhatssoundforwhatsapp.adLayout.removeView(AppState.adController.secondaryAdView);
                }
                break;
            }

            default: {
                if(AppState.adController.primaryAdView != null) {
                    zwhatssoundforwhatsapp.adLayout.removeView(AppState.adController.primaryAdView);
                }
                break;
            }
        }

        Intent i = new Intent(activity, sound.class);
        i.putExtra("ENTRADA_POR_ESCRITORIO", activity.isMainLaunch);
        i.putExtra("CALLING", activity.callingPackage);
        // Request code 1 identifies this launch when its result comes back.
        activity.startActivityForResult(i, 1);
    }
}
