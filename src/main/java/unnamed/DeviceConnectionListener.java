package unnamed;

/**
 * A callback for the device connection flow.
 */
public interface DeviceConnectionListener {
    /**
     * Notifies that the device has been successfully connected.
     */
    void onDeviceConnected(DiscoveredDevice device);

    /**
     * Notifies that the device was disconnected.
     * @param device The device that was connected
     */
    void onDeviceDisconnected(DiscoveredDevice device);

    /**
     * Notifies that the connection to a device has failed.
     */
    void onDeviceConnectionFailed(DiscoveredDevice device, Exception e);
}
