// Stand-in for a Play services Nearby Connections parcel: the discovery-changed event.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;

/**
 * The discovery-changed event. The app reads none of its fields, so it parcels as an empty object
 * and its creator skips whatever fields it meets.
 */
public final class zzdoh extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdoh> CREATOR = new Parcelable.Creator<zzdoh>() {
        @Override
        public zzdoh createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzdoh();
        }

        @Override
        public zzdoh[] newArray(int size) {
            return new zzdoh[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelReader.finishObjectHeader(dest, SafeParcelReader.beginObjectHeader(dest));
    }
}
