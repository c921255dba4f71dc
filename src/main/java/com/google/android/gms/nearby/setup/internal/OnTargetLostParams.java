/*
 * Wraps the device of a target-lost event as a safe parcel, with the device as field 1 under one
 * object header, read back by the creator. Equality and hash rest on the device alone, so two
 * losses of the same endpoint compare equal.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TargetLostParamsCreator;
import unnamed.SafeParcelReader;

/**
 * Arguments of the scan callback's target-lost call.
 */
public final class OnTargetLostParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnTargetLostParams> CREATOR = new TargetLostParamsCreator();
    public ParcelableRemoteDevice device;

    public OnTargetLostParams() {
    }

    public OnTargetLostParams(ParcelableRemoteDevice device) {
        this.device = device;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.device);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof OnTargetLostParams && SafeParcelReader.equal(this.device, ((OnTargetLostParams) o).device));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        // Only one field is written, and finishObjectHeader closes the header right after it.
        SafeParcelReader.writeParcelable(parcel, 1, this.device, flags, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
