// Stand-in for a Play services Nearby Connections parcel: the disconnected event.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.DisconnectionCreator;
import unnamed.SafeParcelReader;

/**
 * The disconnected event. It is written in the layout {@link DisconnectionCreator} reads: the
 * fields in constructor order from id 1.
 */
public final class zzdnt extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdnt> CREATOR = new DisconnectionCreator();

    /** The endpoint. */
    public final String a;

    public zzdnt(String endpointId) {
        this.a = endpointId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, a, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
