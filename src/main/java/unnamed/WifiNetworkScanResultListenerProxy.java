/*
 * Client side of the scan-result listener: onResult writes the params into a parcel and sends it
 * over the binder under transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.wifi.internal.OnWifiNetworkScanResultParams;

/** Sends a Wi-Fi scan result to a {@link WifiNetworkScanResultListener} in another process. */
public final class WifiNetworkScanResultListenerProxy extends RemoteProxy
        implements WifiNetworkScanResultListener {
    public WifiNetworkScanResultListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.wifi.internal.IWifiNetworkScanResultListener");
    }

    @Override
    public final void onResult(OnWifiNetworkScanResultParams params) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelableCodec.writeParcelable(data, params);
        // Code 1 must match the code on which the receiving side dispatches onResult.
        transact(1, data);
    }
}
