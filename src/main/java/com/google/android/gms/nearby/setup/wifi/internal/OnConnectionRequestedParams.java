/*
 * Holds the network and the remote device reported when a connection is requested, and moves them
 * through a Parcel as numbered fields. equals and hashCode use both fields, so two instances with
 * equal network and device are treated as the same value.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import unnamed.OnConnectionRequestedParamsCreator;
import unnamed.SafeParcelReader;

public final class OnConnectionRequestedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnConnectionRequestedParams> CREATOR = new OnConnectionRequestedParamsCreator();

    public ParcelableRemoteDevice device;
    public ParcelableWifiNetwork network;

    public OnConnectionRequestedParams() {}

    /**
     * Arguments come in the order network, then device, the reverse of the field declarations; the
     * parcel follows this argument order.
     */
    public OnConnectionRequestedParams(ParcelableWifiNetwork network, ParcelableRemoteDevice device) {
        this.network = network;
        this.device = device;
    }

    public final int hashCode() {
        return SafeParcelReader.hash(new Object[] { this.network, this.device });
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnConnectionRequestedParams)) {
            return false;
        }
        OnConnectionRequestedParams other = (OnConnectionRequestedParams) object;
        if (!(SafeParcelReader.equal(this.network, other.network) && SafeParcelReader.equal(this.device, other.device))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        // network is written as field 1 and device as field 2, whatever order the fields are
        // declared in.
        SafeParcelReader.writeParcelable(dest, 1, this.network, flags, false);
        SafeParcelReader.writeParcelable(dest, 2, this.device, flags, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
