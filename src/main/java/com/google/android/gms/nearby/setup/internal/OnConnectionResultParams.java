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
    public ParcelableRemoteDevice a;
    public Status b;
    public boolean c;

    public OnConnectionResultParams() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public OnConnectionResultParams(Parcel parcel) {
        this.a = parcel.readParcelable(ParcelableRemoteDevice.class.getClassLoader());
        this.b = parcel.readParcelable(Status.class.getClassLoader());
        this.c = parcel.readInt() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.a, this.b, Boolean.valueOf(this.c));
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
        return SafeParcelReader.equal(this.a, other.a) && SafeParcelReader.equal(this.b, other.b)
                && this.c == other.c;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.a, flags);
        parcel.writeParcelable(this.b, flags);
        parcel.writeInt(this.c ? 1 : 0);
    }
}
