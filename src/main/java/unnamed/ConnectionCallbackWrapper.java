/*
 * Relays one device's connection result and disconnection to the app callback. It adds the
 * connection stub to the transport's connections map on success and removes it on disconnect,
 * always while holding the map's own monitor.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Hands the setup service's connection events for one device to the app's
 * {@link ConnectionCallback}, and keeps the transport's table of connected devices in step: a
 * device is in it from a successful result until it disconnects, so sendPayload finds it.
 */
public final class ConnectionCallbackWrapper {
    private final NearbySetupTransport transport;
    private final ConnectionCallback callback;

    public ConnectionCallbackWrapper(NearbySetupTransport transport, ConnectionCallback callback) {
        this.transport = transport;
        this.callback = callback;
    }

    /** The connection is recorded before the callback hears of it, so it may send at once. */
    public void onConnectionResult(Status status, ConnectionCallbackStub connection) {
        if (status.isSuccess()) {
            synchronized (transport.connections) {
                // A second success for the same device id replaces the earlier stub.
                transport.connections.put(connection.deviceId, connection);
            }
        }
        // Also runs on failure, with a new DiscoveredDevice wrapping the id each time.
        callback.onConnectionResult(status, new DiscoveredDevice(connection.deviceId));
    }

    public void onDisconnected(RemoteEndpoint deviceId) {
        synchronized (transport.connections) {
            // Removing an id that is not present leaves the map unchanged, as after a failed
            // result.
            transport.connections.remove(deviceId);
        }
        // The entry is already gone when the app is told, so the table no longer holds the device
        // during this callback.
        callback.onDisconnected(new DiscoveredDevice(deviceId));
    }
}
