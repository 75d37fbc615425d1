/*
 * Stand-in for the Play services library's SafeParcelable: a Parcelable whose class carries its
 * CREATOR.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
