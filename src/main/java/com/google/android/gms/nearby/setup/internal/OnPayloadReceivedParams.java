/*
 * Carries a received payload and its sender as a safe parcel, with the device as field 1 and the
 * bytes as field 2 inside one object header. Equality compares the byte arrays by content, not by
 * reference, so two instances with the same bytes from the same device are equal.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.PayloadReceivedParamsCreator;
import unnamed.SafeParcelReader;

/**
 * Arguments of the payload callback: the sending device and the payload's bytes.
 */
public final class OnPayloadReceivedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnPayloadReceivedParams> CREATOR = new PayloadReceivedParamsCreator();
    public ParcelableRemoteDevice device;
    public byte[] payload;

    public OnPayloadReceivedParams() {
    }

    public OnPayloadReceivedParams(ParcelableRemoteDevice device, byte[] payload) {
        this.device = device;
        // The array is stored as given, not copied, so later changes made by the caller show
        // through here.
        this.payload = payload;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode follows the array's content, which keeps the hash in step with
        // Arrays.equals in equals; a null payload hashes to 0.
        return SafeParcelReader.hash(this.device, Integer.valueOf(Arrays.hashCode(this.payload)));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnPayloadReceivedParams)) {
            return false;
        }
        OnPayloadReceivedParams other = (OnPayloadReceivedParams) o;
        return SafeParcelReader.equal(this.device, other.device) && Arrays.equals(this.payload, other.payload);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        SafeParcelReader.writeParcelable(parcel, 1, this.device, flags, false);
        SafeParcelReader.writeByteArray(parcel, 2, this.payload, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
