/*
 * Detaches the current ad banner from the shared ad layout, then starts the sound activity for a
 * result with request code 1. The banner removed depends on the ad controller's mode, as in the
 * effects screen's onPause.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.content.Intent;

import com.lantator.ads.AdController;

class RemoveAdAndLaunchSound implements Runnable {
    final zwhatssoundforwhatsapp activity;

    RemoveAdAndLaunchSound(zwhatssoundforwhatsapp activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Mode 2 uses bannerViewModeTwo; every other mode uses bannerView.
        switch(AdController.mode) {
            case 2: {
                if(AdController.bannerViewModeTwo != null) {
                    zwhatssoundforwhatsapp.adLayout.removeView(AdController.bannerViewModeTwo);
                }
                break;
            }

            default: {
                if(AdController.bannerView != null) {
                    zwhatssoundforwhatsapp.adLayout.removeView(AdController.bannerView);
                }
                break;
            }
        }

        // The two extras pass on how this activity itself was entered and which package called it.
        Intent i = new Intent(activity, sound.class);
        i.putExtra("ENTRADA_POR_ESCRITORIO", activity.isMainLaunch);
        i.putExtra("CALLING", activity.callingPackage);
        activity.startActivityForResult(i, 1);
    }
}
