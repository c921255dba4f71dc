// Stand-in for a Play services Nearby Connections parcel: the startDiscovery request.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

import unnamed.SafeParcelReader;

/**
 * The startDiscovery request to the Play services Nearby Connections service, which is not here.
 * Only that service reads it, so its layout is unknown and it parcels as an empty object.
 */
public final class zzdoy extends AbstractSafeParcelable {

    public zzdoy(IBinder resultListener, IBinder unused, String serviceId, long durationMillis,
            DiscoveryOptions options, IBinder discoveryListener) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelReader.finishObjectHeader(dest, SafeParcelReader.beginObjectHeader(dest));
    }
}
