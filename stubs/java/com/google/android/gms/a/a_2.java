/*
 * Stand-in for the analytics service's entry point (Google Analytics), which cannot be reached
 * here: it hands out trackers that log their hits instead of sending them.
 */
package com.google.android.gms.a;

import android.content.Context;

public class a_2 {
    final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** The tracker for the given tracking id. */
    public Tracker a(String trackerId) {
        return new Tracker(trackerId);
    }
}
