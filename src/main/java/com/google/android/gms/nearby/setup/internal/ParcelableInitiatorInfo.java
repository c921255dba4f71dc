/*
 * Describes the initiating phone by a display name and sends it to a target as a safe parcel whose
 * only field, id 1, is the name string. Two instances are equal when their names are equal, and
 * the hash follows the same name, so the class works as a map key by value.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.InitiatorInfoCreator;
import unnamed.SafeParcelReader;

/**
 * Describes the initiator (this phone) to a target: its display name.
 */
public final class ParcelableInitiatorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInitiatorInfo> CREATOR = new InitiatorInfoCreator();
    public String displayName;

    public ParcelableInitiatorInfo() {
    }

    public ParcelableInitiatorInfo(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.displayName);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ParcelableInitiatorInfo && SafeParcelReader.equal(this.displayName, ((ParcelableInitiatorInfo) o).displayName));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        // The name is written as it is; nothing here trims or checks it.
        SafeParcelReader.writeString(parcel, 1, this.displayName, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
