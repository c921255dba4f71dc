// Stand-in for a Play services Nearby Connections parcel: the endpoint-lost event.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;

/** The endpoint-lost event: the endpoint's id as field 1. */
public final class zzdnx extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdnx> CREATOR = new Parcelable.Creator<zzdnx>() {
        @Override
        public zzdnx createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String endpointId = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of a field header hold the field id.
                if ((0xffff & header) == 1) {
                    endpointId = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzdnx(endpointId);
        }

        @Override
        public zzdnx[] newArray(int size) {
            return new zzdnx[size];
        }
    };

    /** The endpoint that was lost. */
    public final String a;

    public zzdnx(String endpointId) {
        this.a = endpointId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, a, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
