/*
 * Describes one Wi-Fi network by its ssid and five int or boolean attributes, and parcels them as
 * numbered fields 1 to 6. It serves as the element type of the scan-result array and as the
 * network member of the other params classes. equals and hashCode are value-based over all six
 * fields, so two scans of the same network give equal objects only when every attribute matches.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelableWifiNetworkCreator;
import unnamed.SafeParcelReader;

public final class ParcelableWifiNetwork extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableWifiNetwork> CREATOR = new ParcelableWifiNetworkCreator();

    public String ssid;
    public int signalLevel;
    public int frequency;
    public boolean hidden;
    public int authType;
    public boolean saved;

    /**
     * Leaves ssid null and every number and flag at its default of 0 or false.
     */
    public ParcelableWifiNetwork() {}

    /**
     * Argument order matches field numbers 1 to 6: ssid, signalLevel, frequency, hidden, authType,
     * saved.
     */
    public ParcelableWifiNetwork(String ssid, int signalLevel, int frequency, boolean hidden, int authType, boolean saved) {
        this.ssid = ssid;
        this.signalLevel = signalLevel;
        this.frequency = frequency;
        this.hidden = hidden;
        this.authType = authType;
        this.saved = saved;
    }

    public final int hashCode() {
        // The primitives are boxed because hash takes objects; the argument order has to stay the
        // same for equal objects to get equal hashes.
        return SafeParcelReader.hash(this.ssid, Integer.valueOf(this.signalLevel), Integer.valueOf(this.frequency), Boolean.valueOf(this.hidden), Integer.valueOf(this.authType), Boolean.valueOf(this.saved));
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof ParcelableWifiNetwork)) {
            return false;
        }
        ParcelableWifiNetwork other = (ParcelableWifiNetwork) object;
        // All six fields must match: for example, two entries with the same ssid but frequency
        // 2412 and 5180 are not equal.
        if (!(SafeParcelReader.equal(this.ssid, other.ssid) && SafeParcelReader.equal(Integer.valueOf(this.signalLevel), Integer.valueOf(other.signalLevel)) && SafeParcelReader.equal(Integer.valueOf(this.frequency), Integer.valueOf(other.frequency)) && SafeParcelReader.equal(Boolean.valueOf(this.hidden), Boolean.valueOf(other.hidden)) && SafeParcelReader.equal(Integer.valueOf(this.authType), Integer.valueOf(other.authType)) && SafeParcelReader.equal(Boolean.valueOf(this.saved), Boolean.valueOf(other.saved)))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Field numbers 1 to 6 follow the constructor order, and ssid is the only field that can
        // be null.
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, this.ssid, false);
        SafeParcelReader.writeInt(dest, 2, this.signalLevel);
        SafeParcelReader.writeInt(dest, 3, this.frequency);
        SafeParcelReader.writeBoolean(dest, 4, this.hidden);
        SafeParcelReader.writeInt(dest, 5, this.authType);
        SafeParcelReader.writeBoolean(dest, 6, this.saved);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
