package unnamed;

/**
 * Interface to be implemented by hosts using {@link NearbySetupFragment}.
 */
public interface NearbySetupCallbacksProvider {
    /**
     * findOrAddFragment rejects host activities that do not implement this interface.
     */
    DeviceScanListener getScanListener();
    DeviceConnectionListener getConnectionListener();
    WifiScanListener getWifiScanListener();
    WifiSetupListener getWifiSetupListener();
}
