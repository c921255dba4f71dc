package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelableWifiNetworkCreator;
import unnamed.SafeParcelHelper;

/**
 * Describes one Wi-Fi network as it is sent across the parcel.
 */
public final class ParcelableWifiNetwork extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableWifiNetwork> CREATOR = new ParcelableWifiNetworkCreator();

    public int channel;
    public boolean hidden;
    public boolean open;
    public int priority;
    public int signalLevel;
    public String ssid;

    public ParcelableWifiNetwork() {}

    /**
     * Argument order matches field numbers 1 to 6: ssid, channel, signalLevel, open, priority,
     * hidden.
     */
    public ParcelableWifiNetwork(String ssid, int channel, int signalLevel, boolean open, int priority, boolean hidden) {
        this.ssid = ssid;
        this.channel = channel;
        this.signalLevel = signalLevel;
        this.open = open;
        this.priority = priority;
        this.hidden = hidden;
    }

    public final int hashCode() {
        return SafeParcelHelper.hashOf(this.ssid, Integer.valueOf(this.channel), Integer.valueOf(this.signalLevel), Boolean.valueOf(this.open), Integer.valueOf(this.priority), Boolean.valueOf(this.hidden));
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof ParcelableWifiNetwork)) {
            return false;
        }
        ParcelableWifiNetwork parcelableWifiNetwork = (ParcelableWifiNetwork) object;
        // All six fields count, so the same SSID seen with a different signal level or channel is
        // a different value. hashCode uses the same six fields, which keeps the two consistent.
        if (!(SafeParcelHelper.equal((Object) this.ssid, (Object) parcelableWifiNetwork.ssid) && SafeParcelHelper.equal(Integer.valueOf(this.channel), Integer.valueOf(parcelableWifiNetwork.channel)) && SafeParcelHelper.equal(Integer.valueOf(this.signalLevel), Integer.valueOf(parcelableWifiNetwork.signalLevel)) && SafeParcelHelper.equal(Boolean.valueOf(this.open), Boolean.valueOf(parcelableWifiNetwork.open)) && SafeParcelHelper.equal(Integer.valueOf(this.priority), Integer.valueOf(parcelableWifiNetwork.priority)) && SafeParcelHelper.equal(Boolean.valueOf(this.hidden), Boolean.valueOf(parcelableWifiNetwork.hidden)))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Field numbers 1 to 6 are the parcel layout. Readers rely on them, so added fields need
        // new numbers rather than reused ones.
        int start = SafeParcelHelper.beginObjectHeader(dest);
        SafeParcelHelper.writeString(dest, 1, this.ssid, false);
        SafeParcelHelper.writeInt(dest, 2, this.channel);
        SafeParcelHelper.writeInt(dest, 3, this.signalLevel);
        SafeParcelHelper.writeBoolean(dest, 4, this.open);
        SafeParcelHelper.writeInt(dest, 5, this.priority);
        SafeParcelHelper.writeBoolean(dest, 6, this.hidden);
        SafeParcelHelper.finishObjectHeader(dest, start);
    }
}
