/*
 * Wraps what a scan learnt about a target as a safe parcel whose field 1 is the nested target
 * info. It is the second field of a target-found event. Equality and hash rest on the nested info
 * alone, so two finds with equal info compare equal even when they are separate objects.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FoundTargetInfoCreator;
import unnamed.SafeParcelReader;

/**
 * What a scan learnt about a found target, decoded from its advertising packet.
 */
public final class ParcelableFoundTargetInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableFoundTargetInfo> CREATOR = new FoundTargetInfoCreator();
    public ParcelableTargetInfo targetInfo;

    public ParcelableFoundTargetInfo() {
    }

    public ParcelableFoundTargetInfo(ParcelableTargetInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.targetInfo);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ParcelableFoundTargetInfo && SafeParcelReader.equal(this.targetInfo, ((ParcelableFoundTargetInfo) o).targetInfo));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        SafeParcelReader.writeParcelable(parcel, 1, this.targetInfo, flags, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
