// Stand-in for a Play services Nearby Connections parcel: the connection-result event.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ConnectionResponseCreator;
import unnamed.SafeParcelReader;

/**
 * The connection-result event. It is written in the layout {@link ConnectionResponseCreator}
 * reads: the fields in constructor order from id 1.
 */
public final class zzdnr extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdnr> CREATOR = new ConnectionResponseCreator();

    /** The endpoint. */
    public final String a;
    /** The result's status code. */
    public final int b;
    /** Extra data from the remote side. */
    public final byte[] c;

    public zzdnr(String endpointId, int statusCode, byte[] data) {
        this.a = endpointId;
        this.b = statusCode;
        this.c = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, a, false);
        SafeParcelReader.writeInt(dest, 2, b);
        SafeParcelReader.writeByteArray(dest, 3, c, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
