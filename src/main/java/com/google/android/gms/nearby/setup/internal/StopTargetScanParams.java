/*
 * Stops a target scan with a request that carries no data. Every instance equals every other, and
 * each one writes an empty safe-parcel object.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;
import unnamed.StopTargetScanParamsCreator;

public final class StopTargetScanParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StopTargetScanParams> CREATOR = new StopTargetScanParamsCreator();

    public StopTargetScanParams() {
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats all instances as equal.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof StopTargetScanParams;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened and closed at once, so the parcel gets an object with a header and
        // no fields.
        SafeParcelReader.finishObjectHeader(parcel, SafeParcelReader.beginObjectHeader(parcel));
    }
}
