// Stand-in for a Play services Nearby Connections parcel: the rejectConnection request.
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;

/**
 * The rejectConnection request to the Play services Nearby Connections service, which is not here.
 * Only that service reads it, so its layout is unknown and it parcels as an empty object.
 */
public final class zzdpc extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelReader.finishObjectHeader(dest, SafeParcelReader.beginObjectHeader(dest));
    }
}
