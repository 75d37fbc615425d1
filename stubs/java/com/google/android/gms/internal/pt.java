/*
 * Stand-in for the Play services library's CREATOR of jg$a: writes its fields to a Parcel and
 * reads them back in the same order.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class pt implements Parcelable.Creator<jg$a> {

    static void a(jg$a value, Parcel out, int flags) {
        out.writeInt(value.e());
        out.writeString(value.a());
        out.writeStringList(value.d());
        out.writeInt(value.b());
        out.writeString(value.c());
    }

    @Override
    public jg$a createFromParcel(Parcel in) {
        int versionCode = in.readInt();
        String displayName = in.readString();
        List<String> tags = in.createStringArrayList();
        int level = in.readInt();
        String description = in.readString();
        return new jg$a(versionCode, displayName, tags, level, description);
    }

    @Override
    public jg$a[] newArray(int size) {
        return new jg$a[size];
    }
}
