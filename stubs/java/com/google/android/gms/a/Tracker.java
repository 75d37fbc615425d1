/*
 * Stand-in for the analytics service's tracker: keeps the screen name and logs each hit, with
 * that name, instead of sending it.
 */
package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

public class Tracker {
    final String trackerId;
    boolean reportExceptions;
    String screenName;

    Tracker(String trackerId) {
        this.trackerId = trackerId;
    }

    public void a(boolean reportExceptions) {
        this.reportExceptions = reportExceptions;
    }

    /** Sets the screen name that the next hits carry. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit: here it is logged. */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", trackerId + " " + screenName + " " + hit);
    }
}
