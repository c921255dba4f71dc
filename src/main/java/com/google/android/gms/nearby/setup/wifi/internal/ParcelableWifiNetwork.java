package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelableWifiNetworkCreator;
import unnamed.SafeParcelReader;

/**
 * Describes one Wi-Fi network as it is sent across the parcel.
 */
public final class ParcelableWifiNetwork extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableWifiNetwork> CREATOR = new ParcelableWifiNetworkCreator();

    public String a;
    public int b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;

    public ParcelableWifiNetwork() {}

    /**
     * Argument order matches field numbers 1 to 6: ssid, signalLevel, frequency, hidden, authType,
     * saved.
     */
    public ParcelableWifiNetwork(String ssid, int signalLevel, int frequency, boolean hidden, int authType, boolean saved) {
        this.a = ssid;
        this.b = signalLevel;
        this.c = frequency;
        this.d = hidden;
        this.e = authType;
        this.f = saved;
    }

    public final int hashCode() {
        return SafeParcelReader.hash(this.a, Integer.valueOf(this.b), Integer.valueOf(this.c), Boolean.valueOf(this.d), Integer.valueOf(this.e), Boolean.valueOf(this.f));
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
        if (!(SafeParcelReader.equal((Object) this.a, (Object) parcelableWifiNetwork.a) && SafeParcelReader.equal(Integer.valueOf(this.b), Integer.valueOf(parcelableWifiNetwork.b)) && SafeParcelReader.equal(Integer.valueOf(this.c), Integer.valueOf(parcelableWifiNetwork.c)) && SafeParcelReader.equal(Boolean.valueOf(this.d), Boolean.valueOf(parcelableWifiNetwork.d)) && SafeParcelReader.equal(Integer.valueOf(this.e), Integer.valueOf(parcelableWifiNetwork.e)) && SafeParcelReader.equal(Boolean.valueOf(this.f), Boolean.valueOf(parcelableWifiNetwork.f)))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Field numbers 1 to 6 are the parcel layout. Readers rely on them, so added fields need
        // new numbers rather than reused ones.
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, this.a, false);
        SafeParcelReader.writeInt(dest, 2, this.b);
        SafeParcelReader.writeInt(dest, 3, this.c);
        SafeParcelReader.writeBoolean(dest, 4, this.d);
        SafeParcelReader.writeInt(dest, 5, this.e);
        SafeParcelReader.writeBoolean(dest, 6, this.f);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
