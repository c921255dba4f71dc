/*
 * Holds an instance id as bytes and parcels it as a safe parcel with the array as field 1. Hash
 * and equality use the Arrays methods, so two ids with the same bytes are equal even when they are
 * separate arrays. Two null ids are equal as well and hash to 0.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.InstanceIdCreator;
import unnamed.SafeParcelReader;

/**
 * The instance id a target advertises, as raw bytes compared by content.
 */
public final class ParcelableInstanceId extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInstanceId> CREATOR = new InstanceIdCreator();
    public byte[] id;

    public ParcelableInstanceId() {
    }

    public ParcelableInstanceId(byte[] id) {
        // The array is kept, not copied, so changing it afterwards changes the hash of a key that
        // is already stored.
        this.id = id;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.id);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ParcelableInstanceId && Arrays.equals(this.id, ((ParcelableInstanceId) o).id));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        SafeParcelReader.writeByteArray(parcel, 1, this.id, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
