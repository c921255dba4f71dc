/*
 * Binder interface with one call, onResult, declared to throw RemoteException;
 * WifiNetworkScanResultListenerProxy implements it over a remote binder.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.wifi.internal.OnWifiNetworkScanResultParams;

/**
 * Receives the networks a device's Wi-Fi scan found (interface
 * "com.google.android.gms.nearby.setup.wifi.internal.IWifiNetworkScanResultListener").
 */
public interface WifiNetworkScanResultListener extends IInterface {
    void onResult(OnWifiNetworkScanResultParams params) throws RemoteException;
}
