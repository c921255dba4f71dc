package unnamed;

/**
 * In NearbySetupFragment, the permission callbacks come from the REQUEST_WIFI_RESOLUTION result.
 */
public interface WifiSetupListener {
    /** Called when we gain Wi-Fi permission. */
    void onWifiPermissionGranted();

    /** Called when we lose Wi-Fi permission. */
    void onWifiPermissionDenied();

    /** Called when the device successfully connects to the WiFi. */
    void onWifiConnected(WifiNetworkConfig network);

    /** Called when we encounter an error while setting up the Wi-Fi. */
    void onWifiSetupFailed(Exception e);
}
