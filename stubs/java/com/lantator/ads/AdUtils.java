/*
 * Stand-in for the maker's ad library helpers (com.lantator.ads), which no registry serves. The
 * ads themselves are plain AdView strips; start counting and the version come from the device.
 */
package com.lantator.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class AdUtils {
    /** Key, in the preferences that the splash reads, of the ad mode. */
    public static final String modeKey = "ad_mode";
    /** Prefix of the key under which the notices dialog's checkbox is stored. */
    public static final String prefKeyPrefix = "mostrar_publicidad_y_avisos_";
    private static final String counterKey = "ad_counter";

    public static void initAds(Context context, String appName) {
    }

    public static void setupMode(Context context, String appName) {
    }

    public static String appKey(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Returns how many times the app started before this start, and counts this one. */
    public static int getAdCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        int count = prefs.getInt(counterKey, 0);
        prefs.edit().putInt(counterKey, count + 1).commit();
        return count;
    }

    public static AdView createBanner(Activity activity, String adUnitId) {
        return new AdView(activity, adUnitId);
    }

    public static AdView createBannerAlt(Activity activity, String adUnitId) {
        return new AdView(activity, adUnitId);
    }

    public static AdView createModeTwoBanner(Context context, String adUnitId) {
        return new AdView(context, adUnitId);
    }

    public static AdView createInterstitial(Activity activity, String adUnitId) {
        return new AdView(activity, adUnitId);
    }

    public static AdView prepareInterstitial(Context context, AdController controller) {
        return new AdView(context, "interstitial");
    }
}
