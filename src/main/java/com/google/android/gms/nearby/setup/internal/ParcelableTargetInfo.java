/*
 * Holds a setup target's product id, instance id and name as a safe-parcelable value with
 * value-based equality. Both equals and hashCode go through all three fields. writeToParcel writes
 * them under field ids 1 to 3, between the header begin and finish calls.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;
import unnamed.TargetInfoCreator;

public final class ParcelableTargetInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableTargetInfo> CREATOR = new TargetInfoCreator();
    public ParcelableProductId productId;
    public ParcelableInstanceId instanceId;
    public String name;

    public ParcelableTargetInfo() {
    }

    public ParcelableTargetInfo(ParcelableProductId productId, ParcelableInstanceId instanceId, String name) {
        this.productId = productId;
        this.instanceId = instanceId;
        this.name = name;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the three fields that equals compares, so two equal objects always give
        // the same hash.
        return SafeParcelReader.hash(this.productId, this.instanceId, this.name);
    }

    @Override
    public final boolean equals(Object o) {
        boolean ok = true;
        // The same reference is equal at once. Otherwise the result stays false unless the other
        // object is a ParcelableTargetInfo whose three fields all match.
        if (this != o) {
            ok = false;
            if (o instanceof ParcelableTargetInfo) {
                ParcelableTargetInfo other = (ParcelableTargetInfo) o;
                ok = SafeParcelReader.equal(this.productId, other.productId)
                      && SafeParcelReader.equal(this.instanceId, other.instanceId)
                      && SafeParcelReader.equal(this.name, other.name);
            }
        }
        return ok;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader marks where this object starts so finishObjectHeader can fill in its
        // length afterwards; every field write must sit between the two calls.
        int header = SafeParcelReader.beginObjectHeader(parcel);
        // The numbers 1, 2 and 3 tag each value in the parcel, so changing or reusing one changes
        // the written layout.
        SafeParcelReader.writeParcelable(parcel, 1, this.productId, flags, false);
        SafeParcelReader.writeParcelable(parcel, 2, this.instanceId, flags, false);
        SafeParcelReader.writeString(parcel, 3, this.name, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
