/*
 * Carries a Status together with an array of networks. Unlike the other classes here, it
 * implements Parcelable directly, without a numbered field header. writeToParcel writes the status
 * and then the array, and the Parcel constructor reads them back in that same order.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import unnamed.OnWifiNetworkScanResultParamsCreator;
import unnamed.SafeParcelReader;

public final class OnWifiNetworkScanResultParams implements Parcelable {
    public static final Creator<OnWifiNetworkScanResultParams> CREATOR = new OnWifiNetworkScanResultParamsCreator();
    public ParcelableWifiNetwork[] networks;
    public Status status;

    public OnWifiNetworkScanResultParams() {}

    /**
     * Reads must stay in the order writeToParcel writes, status then array; swapping them would
     * read the array's bytes as a Status.
     */
    public OnWifiNetworkScanResultParams(Parcel parcel) {
        this.status = parcel.readParcelable(Status.class.getClassLoader());
        // createTypedArray gives null when a null array was written, so networks can be null after
        // reading.
        this.networks = parcel.createTypedArray(ParcelableWifiNetwork.CREATOR);
    }

    public final int describeContents() {
        return 0;
    }

    public final int hashCode() {
        // Arrays.hashCode hashes the array by its contents, matching the Arrays.equals check in
        // equals; a null array hashes to 0.
        return SafeParcelReader.hash(new Object[] { this.status, Integer.valueOf(Arrays.hashCode(this.networks)) });
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnWifiNetworkScanResultParams)) {
            return false;
        }
        OnWifiNetworkScanResultParams other = (OnWifiNetworkScanResultParams) object;
        if (!(SafeParcelReader.equal(this.status, other.status) && Arrays.equals(this.networks, other.networks))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.status, flags);
        out.writeTypedArray(this.networks, flags);
    }
}
