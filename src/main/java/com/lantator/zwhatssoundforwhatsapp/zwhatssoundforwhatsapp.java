/*
 * onCreate builds the ad controller and a banner chosen by AdController.mode, and sends the launch
 * source to the tracker. It then either starts DelayedPostRunnable on a new thread or shows the
 * Play services error dialog with request code 1000. onActivityResult completes that path: code
 * 1000 resumes or closes the splash, and code 1 passes a returned Uri back to the caller.
 * AdController.mode is static and read again by fadeInAds and onDestroy, so all three agree on
 * which banner view exists.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.a.a_2;
import com.google.android.gms.a.c;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.lantator.ads.AdController;
import com.lantator.ads.AdUtils;

/**
 * Splash screen: reports how the app was started, sets up ads, checks Google Play services, then
 * continues through DelayedPostRunnable.
 */
public class zwhatssoundforwhatsapp extends Activity {

    private static String TAG = "Z-WhatsSound: splash screen";
    Handler handler = new Handler();
    /**
     * True only when the intent action is ACTION_MAIN. Otherwise another app opened the splash,
     * and if it did so for a result, callingPackage holds that app's package.
     */
    boolean isMainLaunch;
    String callingPackage;
    int playServicesStatus;
    Context appContext;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Runnable splashRunnable = new RemoveAdAndLaunchSound(this);
    TextView versionText;
    String versionName;
    /**
     * Static, so other code can reach the ad container; it holds the layout from the most recently
     * created splash.
     */
    public static RelativeLayout adLayout;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent resultData) {

        super.onActivityResult(requestCode, resultCode, resultData);

        // A canceled request 1 finishes as canceled. A canceled request 1000 checks Play services
        // again and continues only if they now report 0, the success code.
        if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    Intent data = new Intent();
                    setResult(Activity.RESULT_CANCELED, data);
                    finish();
                    break;
                case 1000:
                    // volvemos a comprobar Google Play services tras el diálogo
                    switch (GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext)) {
                        case 0:
                            new Thread(new DelayedPostRunnable(this)).start();
                            break;
                        default:
                            setResult(Activity.RESULT_CANCELED, new Intent());
                            finish();
                            break;
                    }
                    break;
            }
            return;
        }
        switch (requestCode) {
            case 1:
                Intent data = new Intent();
                // If request 1 returns OK with no intent, no result is set, so the caller gets the
                // default RESULT_CANCELED.
                if (resultData != null) {
                    data.setData(resultData.getData());
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
                break;
            case 1000:
                // The dialog set up Play services, so the splash goes on.
                new Thread(new DelayedPostRunnable(this)).start();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zwhatssoundforwhatsapp);

        Intent callingIntent = getIntent();
        isMainLaunch = true;
        callingPackage = null;

        // Non-null only when this activity was started for a result.
        if (getCallingActivity() != null) {
            callingPackage = getCallingActivity().getPackageName();
        }

        if (!Intent.ACTION_MAIN.equals(callingIntent.getAction())) {
            isMainLaunch = false;
        } else {
            isMainLaunch = true;
        }

        appContext = getApplicationContext();
        prefs = appContext.getSharedPreferences("", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        AppState.adController = new AdController(5, AppState.bannerId, AppState.bannerIdAlt, AppState.interstitialId, AppState.interstitialIdAlt);
        AdUtils.initAds(appContext, "zwhatssound");

        // SDK 8 (Froyo) o inferior
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
            AdController.mode = 2;
        } else {
            AdUtils.setupMode(appContext, "zwhatssound");
            // The mode is 1 when no preference is stored. Only mode 1 checks Play services below;
            // every other mode goes on as if they were available.
            AdController.mode = prefs.getInt(AdUtils.modeKey, 1);
        }

        // Analytics tracker
        AppState.analytics = a_2.a(appContext);
        AppState.tracker = AppState.analytics.a(AppState.trackerId);
        if (AppState.tracker != null) {
            AppState.tracker.a(true);
        }

        // Enviamos desde dónde arrancó la aplicación
        if (isMainLaunch) {
            if (AppState.tracker != null) {
                AppState.tracker.a("Aplicación iniciada desde escritorio");
                AppState.tracker.a(new c().a());
            }
        } else {
            if (AppState.tracker != null) {
                AppState.tracker.a("Aplicación iniciada desde " + callingPackage);
                AppState.tracker.a(new c().a());
            }
        }

        versionText = (TextView) findViewById(R.id.textview_version);
        versionName = AdUtils.getVersionName(appContext);
        // For versionName "2.0" the label reads "v2.0 ", trailing space included.
        versionText.setText("v" + versionName + " ");

        // Arreglamos el layout de los ads
        AppState.adCounter = AdUtils.getAdCounter(appContext);
        adLayout = (RelativeLayout) findViewById(R.id.layout_ad);
        // Every mode but 2 uses bannerView, as fadeInAds and onDestroy also treat all non-2 modes
        // alike.
        switch (AdController.mode) {
            default:
                AdController.bannerView = AdUtils.createBanner(this, AppState.bannerId);
                adLayout.addView(AdController.bannerView);
                // The alternate ad is created only when the counter is a multiple of adFrequency:
                // with a frequency of 3, counters 3 and 6 create it but 4 does not.
                if (AppState.adCounter % AdController.adFrequency == 0) {
                    AdController.bannerAltView = AdUtils.createBannerAlt(this, AppState.bannerIdAlt);
                }
                break;
            case 2:
                AdController.bannerViewModeTwo = AdUtils.createModeTwoBanner(appContext, AppState.interstitialId);
                adLayout.addView(AdController.bannerViewModeTwo);
                if (AppState.adCounter % AdController.adFrequency == 0) {
                    AdController.interstitialAd = AdUtils.createInterstitial(this,
                            AppState.interstitialIdAlt);
                }
                break;
        }

        fadeInAds();

        // vemos si Google Play services está disponible
        switch (AdController.mode) {
            case 1:
                playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext);
                break;
            default:
                playServicesStatus = 0;
                break;
        }

        if (playServicesStatus != 0) {
            // Google play services cannot be used. Get the dialog
            // from the static function and show it.
            Dialog errorDialog = GooglePlayServicesUtil
                    .getErrorDialog(playServicesStatus, this, 1000);
            // No dialog means the error cannot be resolved: the screen closes as canceled, as when
            // services are still missing after the dialog.
            if (errorDialog != null) {
                errorDialog.show();
            } else {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            }
        } else {
            // Play services are present or not needed, so the splash continues at once.
            new Thread(new DelayedPostRunnable(this)).start();
        }
    }

    /**
     * Fades the banner from transparent to opaque over 400 ms, and fillAfter keeps it opaque
     * afterwards. It must run after onCreate has assigned the banner for the current mode, or the
     * view it animates is unset.
     */
    private void fadeInAds() {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(400);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        switch (AdController.mode) {
            case 2:
                AdController.bannerViewModeTwo.startAnimation(fadeInAnimation);
                break;
            default:
                AdController.bannerView.startAnimation(fadeInAnimation);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Only the non-mode-2 banner is destroyed; in mode 2 the mode-two banner and interstitial
        // are not touched here.
        switch (AdController.mode) {
            case 2:
                break;
            default:
                // Destroy the banner view.
                AdController.bannerView.destroy();
                break;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the splash. Returning true for every key consumes all key presses, so none
        // reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
