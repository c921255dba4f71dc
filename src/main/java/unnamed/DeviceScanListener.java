package unnamed;

import java.util.List;

/**
 * NearbySetupFragment forwards each of these through runWhenBound, so delivery may wait until the
 * fragment is no longer paused.
 */
public interface DeviceScanListener {
    /**
     * Called when the scan for nearby devices finished successfully.
     */
    void onDevicesFound(List<DiscoveredDevice> devices);

    /**
     * Failed to scan nearby devices.
     */
    void onDeviceScanFailed(Exception e);

    /**
     * Found the first nearby device.
     */
    void onDeviceFound(DiscoveredDevice device);

    /**
     * Failed to find the nearby device
     */
    void onDeviceNotFoundByMacAddress(String macAddress);

    /**
     * Called when the setup flow should finish, e.g. when the location permission was denied.
     */
    void onFinishRequested();
}
