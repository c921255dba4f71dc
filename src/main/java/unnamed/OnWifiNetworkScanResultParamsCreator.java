/*
 * Creator for scan result params. Unlike the safe-parcel creators, it reads no field headers and
 * passes the parcel straight to the class's Parcel constructor, which does all the reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.OnWifiNetworkScanResultParams;

/**
 * Creator of the plain-Parcelable scan result: parsing is left to its Parcel constructor.
 */
public final class OnWifiNetworkScanResultParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnWifiNetworkScanResultParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new OnWifiNetworkScanResultParams(in);
    }
}
