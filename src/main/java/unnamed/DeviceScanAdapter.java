/*
 * Bridges setup target events to a DeviceScanCallback, making a new DiscoveredDevice from each
 * endpoint id and name. It keeps no list, so repeated events all reach the callback.
 */
package unnamed;

/** Passes setup targets to a {@link DeviceScanCallback} as discovered devices. */
public final class DeviceScanAdapter {
    private final DeviceScanCallback callback;

    public DeviceScanAdapter(DeviceScanCallback callback) {
        this.callback = callback;
    }

    void onTargetFound(RemoteEndpoint deviceId, String name) {
        callback.onDeviceFound(new DiscoveredDevice(deviceId, name));
    }

    /** A lost device carries only its id: DiscoveredDevice equality ignores the name. */
    void onTargetLost(RemoteEndpoint deviceId) {
        callback.onDeviceLost(new DiscoveredDevice(deviceId));
    }
}
