/*
 * Names a remote target by its endpoint id string and parcels it as a safe parcel with that id as
 * field 1. Equality and hash go only by the id, so fresh instances for the same endpoint act as a
 * single key. toString wraps the id; for example, the id "ab" prints as
 * ParcelableRemoteDevice{ab}.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.RemoteDeviceCreator;
import unnamed.SafeParcelReader;

/**
 * A remote setup target, named by its endpoint id. A new instance is built for each event, so it
 * is compared by the id: the service keys its maps with it.
 */
public final class ParcelableRemoteDevice extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRemoteDevice> CREATOR = new RemoteDeviceCreator();
    public String endpointId;

    public ParcelableRemoteDevice() {
    }

    public ParcelableRemoteDevice(String endpointId) {
        this.endpointId = endpointId;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.endpointId);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ParcelableRemoteDevice && SafeParcelReader.equal(this.endpointId, ((ParcelableRemoteDevice) o).endpointId));
    }

    /** The service logs devices with %s. */
    @Override
    public final String toString() {
        // A null id prints as ParcelableRemoteDevice{null}, because string concatenation turns
        // null into text instead of throwing.
        return "ParcelableRemoteDevice{" + this.endpointId + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        SafeParcelReader.writeString(parcel, 1, this.endpointId, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
