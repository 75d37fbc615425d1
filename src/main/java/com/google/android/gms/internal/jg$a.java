/*
 * Immutable parcelable record of a display name, tag strings, a level, a description and a version
 * code, each exposed by a getter.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a implements SafeParcelable {
    public static final pt CREATOR = new pt();
    private final int versionCode;
    private final String displayName;
    /**
     * Filled only in the constructor, so its contents stay fixed afterwards.
     */
    private final List<String> tags = new ArrayList<>();
    private final int level;
    private final String description;

    jg$a(int versionCode, String displayName, List<String> tags, int level, String description) {
        this.versionCode = versionCode;
        this.displayName = displayName;
        // Copies the elements, so later changes to the caller's list don't reach this object; null
        // tags throws NullPointerException.
        this.tags.addAll(tags);
        this.level = level;
        this.description = description;
    }

    public String a() {
        return this.displayName;
    }

    public int b() {
        return this.level;
    }

    public String c() {
        return this.description;
    }

    // Returns a copy so callers cannot modify the stored list.
    public List<String> d() {
        return new ArrayList<>(this.tags);
    }

    @Override
    public int describeContents() {
        // Zero declares no special objects, such as file descriptors, in the parceled data.
        return 0;
    }

    public int e() {
        return this.versionCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        pt.a(this, out, flags);
    }
}
