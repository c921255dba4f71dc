// Stand-in for a Play services Nearby Connections parcel: the payload-received event.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;

/**
 * The payload-received event. The app reads none of its fields, so it parcels as an empty object
 * and its creator skips whatever fields it meets.
 */
public final class zzdnz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdnz> CREATOR = new Parcelable.Creator<zzdnz>() {
        @Override
        public zzdnz createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzdnz();
        }

        @Override
        public zzdnz[] newArray(int size) {
            return new zzdnz[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelReader.finishObjectHeader(dest, SafeParcelReader.beginObjectHeader(dest));
    }
}
