/*
 * Holds a product id as bytes and parcels it as a safe parcel whose field 1 is the array. Hash and
 * equality go by content through the Arrays methods, so two ids built from separate arrays with
 * the same bytes are equal.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ProductIdCreator;
import unnamed.SafeParcelReader;

/**
 * A product id as raw bytes, compared by content: scan filters match targets with it.
 */
public final class ParcelableProductId extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableProductId> CREATOR = new ProductIdCreator();
    public byte[] id;

    public ParcelableProductId() {
    }

    public ParcelableProductId(byte[] id) {
        this.id = id;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives equal arrays equal hashes, matching equals; for example, two
        // separate copies of {1, 2} hash alike.
        return Arrays.hashCode(this.id);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ParcelableProductId && Arrays.equals(this.id, ((ParcelableProductId) o).id));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        SafeParcelReader.writeByteArray(parcel, 1, this.id, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
