package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ConnectToWifiNetworkParams;

/**
 * Params are filled in one field at a time by WifiProvisioningClient.
 */
public final class ConnectToWifiNetworkRequest2 {
    public final ConnectToWifiNetworkParams params;

    public ConnectToWifiNetworkRequest2() {
        this.params = new ConnectToWifiNetworkParams();
    }
}
