/*
 * Wraps the device of a disconnected event as a safe parcel. writeToParcel puts the device as
 * field 1 inside one object header, and the creator reads it back. Two instances are equal when
 * their devices are equal, so hash and equals both rest on the device alone.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.DisconnectedParamsCreator;
import unnamed.SafeParcelReader;

/**
 * Arguments of the connection callback's disconnected call.
 */
public final class OnDisconnectedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnDisconnectedParams> CREATOR = new DisconnectedParamsCreator();
    public ParcelableRemoteDevice device;

    public OnDisconnectedParams() {
    }

    public OnDisconnectedParams(ParcelableRemoteDevice device) {
        this.device = device;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.device);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof OnDisconnectedParams && SafeParcelReader.equal(this.device, ((OnDisconnectedParams) o).device));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        // Field id 1 is the device's tag in the parcel; the creator must read the same id.
        SafeParcelReader.writeParcelable(parcel, 1, this.device, flags, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
