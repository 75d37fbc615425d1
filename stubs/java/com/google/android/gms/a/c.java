/*
 * Stand-in for the analytics service's hit builder: builds the fields of a screen-view hit.
 */
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class c {
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
