/*
 * Pairs a network with a status update about connecting to it, for passing through a Parcel. The
 * network is written as field 1 and the update as field 2. equals and hashCode compare both
 * fields, so the same update about a different network counts as a different value.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.OnConnectionStatusUpdateParamsCreator;
import unnamed.SafeParcelReader;

public final class OnConnectionStatusUpdateParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnConnectionStatusUpdateParams> CREATOR = new OnConnectionStatusUpdateParamsCreator();

    public ParcelableWifiNetworkConnectionStatusUpdate statusUpdate;
    public ParcelableWifiNetwork network;

    public OnConnectionStatusUpdateParams() {}

    /**
     * Argument order, network first and then statusUpdate, matches the numbering used in
     * writeToParcel, not the field declarations.
     */
    public OnConnectionStatusUpdateParams(ParcelableWifiNetwork network, ParcelableWifiNetworkConnectionStatusUpdate statusUpdate) {
        this.network = network;
        this.statusUpdate = statusUpdate;
    }

    public final int hashCode() {
        return SafeParcelReader.hash(new Object[] { this.network, this.statusUpdate });
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnConnectionStatusUpdateParams)) {
            return false;
        }
        OnConnectionStatusUpdateParams other = (OnConnectionStatusUpdateParams) object;
        if (!(SafeParcelReader.equal(this.network, other.network) && SafeParcelReader.equal(this.statusUpdate, other.statusUpdate))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Both members are nested parcelables, each written with its own flags.
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeParcelable(dest, 1, this.network, flags, false);
        SafeParcelReader.writeParcelable(dest, 2, this.statusUpdate, flags, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
