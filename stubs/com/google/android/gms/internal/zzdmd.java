// Stand-in for a Play services Nearby Connections parcel: the disconnectFromEndpoint request.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;
import unnamed.SingleStringCreator;

/**
 * The disconnectFromEndpoint request. It is written in the layout {@link SingleStringCreator}
 * reads: the fields in constructor order from id 1.
 */
public final class zzdmd extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdmd> CREATOR = new SingleStringCreator();

    /** The endpoint. */
    public final String a;

    public zzdmd(String endpointId) {
        this.a = endpointId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, a, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
