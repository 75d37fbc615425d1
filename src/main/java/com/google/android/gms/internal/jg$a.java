package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a implements SafeParcelable {
    public static final pt CREATOR = new pt();
    private final int a;
    private final String b;
    private final List<String> c = new ArrayList<>();
    private final int d;
    private final String e;

    jg$a(int versionCode, String displayName, List<String> tags, int level, String description) {
        this.a = versionCode;
        this.b = displayName;
        // Copies the tags, so later changes to the caller's list never reach this object; a null
        // list throws NullPointerException.
        this.c.addAll(tags);
        this.d = level;
        this.e = description;
    }

    public String a() {
        return this.b;
    }

    public int b() {
        return this.d;
    }

    public String c() {
        return this.e;
    }

    // Returns a copy so callers cannot modify the stored list.
    public List<String> d() {
        return new ArrayList<>(this.c);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public int e() {
        return this.a;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writing goes through the same class that is held in CREATOR.
        pt.a(this, out, flags);
    }
}
