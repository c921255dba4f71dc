/*
 * Carries a connection result across a parcel: the device, the status and the payload-callback
 * flag. writeToParcel writes them in a fixed order, and the Parcel constructor, reached through
 * the creator, reads them back in that same order. Unlike its sibling params it writes raw Parcel
 * values with no safe-parcel header, so reader and writer must stay in step field for field.
 * Equality and hashing cover all three fields.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import unnamed.ConnectionResultParamsCreator;
import unnamed.SafeParcelReader;

/**
 * Arguments of the connection callback's result call: the device, the outcome and whether a
 * payload callback is registered for it. A plain Parcelable, read back by position.
 */
public final class OnConnectionResultParams implements Parcelable {
    public static final Parcelable.Creator<OnConnectionResultParams> CREATOR = new ConnectionResultParamsCreator();
    public ParcelableRemoteDevice device;
    public Status status;
    public boolean hasPayloadCallback;

    public OnConnectionResultParams() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public OnConnectionResultParams(Parcel parcel) {
        this.device = parcel.readParcelable(ParcelableRemoteDevice.class.getClassLoader());
        this.status = parcel.readParcelable(Status.class.getClassLoader());
        // The flag travels as an int, 1 for true and 0 for false; any non-zero int reads back as
        // true.
        this.hasPayloadCallback = parcel.readInt() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.device, this.status, Boolean.valueOf(this.hasPayloadCallback));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnConnectionResultParams)) {
            return false;
        }
        OnConnectionResultParams other = (OnConnectionResultParams) o;
        return SafeParcelReader.equal(this.device, other.device) && SafeParcelReader.equal(this.status, other.status)
                && this.hasPayloadCallback == other.hasPayloadCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.device, flags);
        parcel.writeParcelable(this.status, flags);
        // Must stay the last write, to match the readInt that the constructor does last.
        parcel.writeInt(this.hasPayloadCallback ? 1 : 0);
    }
}
