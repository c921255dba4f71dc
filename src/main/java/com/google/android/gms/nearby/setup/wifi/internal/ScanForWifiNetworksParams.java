/*
 * Carries a scan request: the remote device to scan for, plus a listener for the results. As in
 * ConnectToWifiNetworkParams, the public constructor turns the listener's IBinder into a typed
 * interface before storing it. writeToParcel turns the listener back into a binder as field 2,
 * after the device in field 1. equals and hashCode cover the device and the listener.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import unnamed.SafeParcelReader;
import unnamed.ScanForWifiNetworksParamsCreator;
import unnamed.WifiNetworkScanResultListener;
import unnamed.WifiNetworkScanResultListenerProxy;

public final class ScanForWifiNetworksParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScanForWifiNetworksParams> CREATOR = new ScanForWifiNetworksParamsCreator();

    public ParcelableRemoteDevice device;
    public WifiNetworkScanResultListener resultListener;

    /**
     * Leaves both fields null; writeToParcel handles a null listener by writing a null binder.
     */
    public ScanForWifiNetworksParams() {}

    public ScanForWifiNetworksParams(ParcelableRemoteDevice device, IBinder wifiNetworkScanResultListenerBinder) {
        // A null binder gives a null listener, so a request can be built with no listener.
        this(device, toResultListener(wifiNetworkScanResultListenerBinder));
    }

    private ScanForWifiNetworksParams(ParcelableRemoteDevice device, WifiNetworkScanResultListener resultListener) {
        this.device = device;
        this.resultListener = resultListener;
    }

    // Uses the in-process implementation if there is one, otherwise wraps the binder in a proxy.
    private static WifiNetworkScanResultListener toResultListener(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // The descriptor must match the one the local listener stub was registered with; otherwise
        // even a listener in the same process is reached through the proxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.nearby.setup.wifi.internal.IWifiNetworkScanResultListener");
        return iInterface instanceof WifiNetworkScanResultListener ? (WifiNetworkScanResultListener) iInterface : new WifiNetworkScanResultListenerProxy(binder);
    }

    public final int hashCode() {
        // The listener takes part in the hash, so two requests for the same device with different
        // listeners usually hash differently.
        return SafeParcelReader.hash(new Object[] { this.device, this.resultListener });
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScanForWifiNetworksParams)) {
            return false;
        }
        ScanForWifiNetworksParams other = (ScanForWifiNetworksParams) object;
        if (!(SafeParcelReader.equal(this.device, other.device) && SafeParcelReader.equal(this.resultListener, other.resultListener))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        // The listener is sent as its binder, so the reading side gets a binder it can convert
        // again.
        SafeParcelReader.writeBinder(dest, 2, this.resultListener == null ? null : this.resultListener.asBinder(), false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
