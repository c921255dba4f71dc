/*
 * Wraps one freshly made ConnectToWifiNetworkParams in a final field, so every user of the holder
 * fills that same object in place.
 */
package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ConnectToWifiNetworkParams;

/**
 * Params are filled in one field at a time by WifiProvisioningClient.
 */
public final class ConnectToWifiNetworkParamsHolder {
    public final ConnectToWifiNetworkParams params;

    public ConnectToWifiNetworkParamsHolder() {
        this.params = new ConnectToWifiNetworkParams();
    }
}
