/*
 * Carries a found target as a safe parcel: the device as field 1 and the decoded advertising info
 * as field 2, inside one object header. Two instances are equal only when both the device and the
 * found-target info are equal. The hash covers the same pair, so hash and equality stay
 * consistent.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;
import unnamed.TargetFoundParamsCreator;

/**
 * Arguments of the scan callback's target-found call: the device and what its advertising packet
 * said.
 */
public final class OnTargetFoundParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnTargetFoundParams> CREATOR = new TargetFoundParamsCreator();
    public ParcelableRemoteDevice device;
    public ParcelableFoundTargetInfo foundTargetInfo;

    public OnTargetFoundParams() {
    }

    public OnTargetFoundParams(ParcelableRemoteDevice device, ParcelableFoundTargetInfo foundTargetInfo) {
        this.device = device;
        this.foundTargetInfo = foundTargetInfo;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.device, this.foundTargetInfo);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnTargetFoundParams)) {
            return false;
        }
        OnTargetFoundParams other = (OnTargetFoundParams) o;
        return SafeParcelReader.equal(this.device, other.device) && SafeParcelReader.equal(this.foundTargetInfo, other.foundTargetInfo);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        SafeParcelReader.writeParcelable(parcel, 1, this.device, flags, false);
        // Field ids 1 and 2 must match what the creator reads back, and each id must stay unique
        // within this header.
        SafeParcelReader.writeParcelable(parcel, 2, this.foundTargetInfo, flags, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
