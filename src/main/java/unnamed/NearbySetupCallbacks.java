package unnamed;

import android.content.IntentSender;

import java.util.List;

/**
 * Interface for the API to provision Wi-Fi information to a nearby device.
 */
public interface NearbySetupCallbacks extends
        DeviceConnectionListener, DeviceScanListener, WifiScanListener, WifiSetupListener {

    /** Display connection resolution. */
    void startResolution(IntentSender intent) throws IntentSender.SendIntentException;

    /** Scans for nearby devices. */
    void startDeviceScan(long startTime);

    /**
     * Scans for Wi-Fi networks that the nearby device can connect to.
     */
    void startWifiScan(long startTime, long timeoutMillis);

    /**
     * Provision Wi-Fi on the nearby device, connecting it to the WAN.
     *
     * @param config the configuration of the Wi-Fi network that the nearby device will connect to.
     */
    void provisionWifi(WifiNetworkConfig config, long timeoutMillis);

    /**
     * Provision Wi-Fi on the nearby device, connecting it to the WAN. This method supports Wi-Fi
     * networks with password.
     *
     * @param credentials the credentials for the password-protected Wi-Fi network.
     */
    void provisionWifiWithPassword(WifiNetworkConfig config, String credentials,
                                   long timeoutMillis);

    /**
     * Connects to a nearby device.
     * @param device The nearby device
     */
    void connectToDevice(DiscoveredDevice device, long timeoutMillis);

    /**
     * Scans for a device by its mac address.
     *
     * @param macAddress the mac address of the device to look for nearby.
     * @param timeoutMillis maximum amount of time to wait for the target device before
     *    timing out.
     */
    void findDeviceByMacAddress(String macAddress, long timeoutMillis);

    /**
     * Stops the active scanning operation, if such is in progress.
     */
    void stopScan();

    /**
     * Disconnect from the connected device.
     */
    void disconnect();

    /**
     * Returns the list held in the current setup state; it does not start a scan.
     */
    List<WifiNetworkConfig> getWifiNetworks();

    /**
     * Returns the devices held in the current setup state; it does not start a scan.
     */
    List<DiscoveredDevice> getNearbyDevices();

    /**
     * Null when no device is connected. In NearbySetupFragment, disconnect() clears it after
     * sending DISCONNECT.
     */
    DiscoveredDevice getConnectedDevice();
}
