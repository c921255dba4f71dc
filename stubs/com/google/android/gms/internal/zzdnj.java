// Stand-in for a Play services Nearby Connections parcel: the bandwidth-changed event.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.BandwidthInfoCreator;
import unnamed.SafeParcelReader;

/**
 * The bandwidth-changed event of a connection. It is written in the layout {@link NamedIntCreator}
 * reads: the fields in constructor order from id 1.
 */
public final class zzdnj extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdnj> CREATOR = new BandwidthInfoCreator();

    /** The endpoint. */
    public final String a;
    /** The new bandwidth quality. */
    public final int b;

    public zzdnj(String endpointId, int quality) {
        this.a = endpointId;
        this.b = quality;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, a, false);
        SafeParcelReader.writeInt(dest, 2, b);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
