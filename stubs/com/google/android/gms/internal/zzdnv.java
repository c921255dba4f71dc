// Stand-in for a Play services Nearby Connections parcel: the endpoint-found event.
package com.google.android.gms.internal;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.DiscoveryInfoCreator;
import unnamed.SafeParcelReader;

/**
 * The endpoint-found event. It is written in the layout {@link DiscoveryInfoCreator} reads: the
 * fields in constructor order from id 1.
 */
public final class zzdnv extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdnv> CREATOR = new DiscoveryInfoCreator();

    /** The endpoint. */
    public final String a;
    /** The service the endpoint offers. */
    public final String b;
    /** The endpoint's name. */
    public final String c;
    /** The endpoint's Bluetooth device, or null. */
    public final BluetoothDevice d;

    public zzdnv(String endpointId, String serviceId, String endpointName,
            BluetoothDevice bluetoothDevice) {
        this.a = endpointId;
        this.b = serviceId;
        this.c = endpointName;
        this.d = bluetoothDevice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeString(dest, 1, a, false);
        SafeParcelReader.writeString(dest, 2, b, false);
        SafeParcelReader.writeString(dest, 3, c, false);
        SafeParcelReader.writeParcelable(dest, 4, d, flags, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
