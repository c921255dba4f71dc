package unnamed;

import java.util.List;

/**
 * A callback for the Wi-Fi network scan stage of the device set up flow.
 */
public interface WifiScanListener {
    /**
     * Called upon completion of scanning Wi-Fi networks that the target device can connect to.
     * Returns a list of Wi-Fi networks found to be reachable from this device.
     */
    void onWifiNetworksFound(List<WifiNetworkConfig> networks);

    /**
     * Called upon encountering errors during the Wi-Fi network scan.
     */
    void onWifiScanFailed(Exception e);
}
