// Stand-in for a Play services Nearby Connections parcel: the connection-initiated event.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ConnectionInfoCreator;
import unnamed.SafeParcelReader;

/**
 * The connection-initiated event. It is written in the layout {@link ConnectionInfoCreator} reads:
 * the fields in constructor order from id 1.
 */
public final class zzdnl extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdnl> CREATOR = new ConnectionInfoCreator();

    /** The endpoint. */
    public final String a;
    /** The endpoint's name. */
    public final String b;
    /** The token both sides show the user. */
    public final String c;
    /** Whether the remote side asked. */
    public final boolean d;
    /** The token's bytes. */
    public final byte[] e;

    public zzdnl(String endpointId, String endpointName, String authToken, boolean incoming,
            byte[] rawAuthToken) {
        this.a = endpointId;
        this.b = endpointName;
        this.c = authToken;
        this.d = incoming;
        this.e = rawAuthToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, a, false);
        SafeParcelReader.writeString(dest, 2, b, false);
        SafeParcelReader.writeString(dest, 3, c, false);
        SafeParcelReader.writeBoolean(dest, 4, d);
        SafeParcelReader.writeByteArray(dest, 5, e, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
