/*
 * Stand-in for the ad library's banner view: a solid strip with a word on it, so that the place
 * of the ad can be seen. It shows no ads and loads nothing.
 */
package com.lantator.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

    AdView(Context context, String adUnitId) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setPadding(0, 16, 0, 16);
        setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        setTextColor(Color.WHITE);
        setText("Publicidad");
        setContentDescription(adUnitId);
    }

    public void destroy() {
        clearAnimation();
    }
}
