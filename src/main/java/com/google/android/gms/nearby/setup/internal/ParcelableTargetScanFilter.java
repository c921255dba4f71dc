/*
 * Wraps an array of product ids as a safe-parcelable scan filter. Equality and hashing look at the
 * array's contents, not its identity, and the array is written as one typed-array field.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.SafeParcelReader;
import unnamed.TargetScanFilterCreator;

public final class ParcelableTargetScanFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableTargetScanFilter> CREATOR = new TargetScanFilterCreator();
    public ParcelableProductId[] productIds;

    public ParcelableTargetScanFilter() {

    }

    public ParcelableTargetScanFilter(ParcelableProductId[] productIds) {
        this.productIds = productIds;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the elements, so filters holding equal ids hash alike, and a null
        // array hashes as 0.
        return SafeParcelReader.hash(new Object[]{Integer.valueOf(Arrays.hashCode(this.productIds))});
    }

    @Override
    public final boolean equals(Object o) {
        // Arrays.equals compares the arrays element by element with each element's equals, and it
        // treats two null arrays as equal.
        return this == o || (o instanceof ParcelableTargetScanFilter && Arrays.equals(this.productIds, ((ParcelableTargetScanFilter) o).productIds));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        // The whole array goes in field 1 as a typed array of parcelables.
        SafeParcelReader.writeTypedArray(parcel, 1, this.productIds, flags, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
