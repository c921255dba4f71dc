/*
 * Reports the state of a connection attempt: whether it connected, whether Wi-Fi is enabled, the
 * ssid and a status code. The four values are parcelled as fields in constructor order, connected
 * 1, wifiEnabled 2, ssid 3 and statusCode 4, which differs from the order of the field
 * declarations. equals and hashCode compare all four.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelableWifiNetworkConnectionStatusUpdateCreator;
import unnamed.SafeParcelReader;

public final class ParcelableWifiNetworkConnectionStatusUpdate extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableWifiNetworkConnectionStatusUpdate> CREATOR = new ParcelableWifiNetworkConnectionStatusUpdateCreator();

    public boolean connected;
    public String ssid;
    public int statusCode;
    public boolean wifiEnabled;

    /**
     * Leaves both flags false, ssid null and statusCode 0.
     */
    public ParcelableWifiNetworkConnectionStatusUpdate() {}

    /**
     * Argument order is connected, wifiEnabled, ssid, statusCode; the two booleans are adjacent,
     * so swapping them compiles and silently swaps their meaning.
     */
    public ParcelableWifiNetworkConnectionStatusUpdate(boolean connected, boolean wifiEnabled, String ssid, int statusCode) {
        this.connected = connected;
        this.wifiEnabled = wifiEnabled;
        this.ssid = ssid;
        this.statusCode = statusCode;
    }

    public final int hashCode() {
        // Hashes in the same order as the constructor; equal updates, such as true, true, the same
        // ssid and code 0, give equal hashes.
        return SafeParcelReader.hash(Boolean.valueOf(this.connected), Boolean.valueOf(this.wifiEnabled), this.ssid, Integer.valueOf(this.statusCode));
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof ParcelableWifiNetworkConnectionStatusUpdate)) {
            return false;
        }
        ParcelableWifiNetworkConnectionStatusUpdate other = (ParcelableWifiNetworkConnectionStatusUpdate) object;
        // Every field must match; an update that differs only in statusCode is not equal.
        if (!(SafeParcelReader.equal(Boolean.valueOf(this.connected), Boolean.valueOf(other.connected)) && SafeParcelReader.equal(Boolean.valueOf(this.wifiEnabled), Boolean.valueOf(other.wifiEnabled)) && SafeParcelReader.equal(this.ssid, other.ssid) && SafeParcelReader.equal(Integer.valueOf(this.statusCode), Integer.valueOf(other.statusCode)))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        // wifiEnabled is field 2 although it is declared last, because the numbering follows the
        // constructor.
        SafeParcelReader.writeBoolean(dest, 1, this.connected);
        SafeParcelReader.writeBoolean(dest, 2, this.wifiEnabled);
        SafeParcelReader.writeString(dest, 3, this.ssid, false);
        SafeParcelReader.writeInt(dest, 4, this.statusCode);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
