package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * Task to execute onDisconnected in a background thread.
 */
final class ConnectionEndedTask implements Runnable {
    private final BaseConnectionCallback parent;
    private final String endpointId;

    @Override
    public final void run() {
        ParcelableRemoteDevice remoteDevice = new RemoteDeviceBuilder().withName(endpointId).getDevice();
        // Frame listeners are notified before the proxy. True here marks a disconnect reported by
        // Nearby Connections; DisconnectDeviceTask passes false.
        parent.manager.notifyListeners(parent.clientProxy, remoteDevice);
        boolean notifyOnServiceDisconnected = true;
        parent.clientProxy.onDisconnected(remoteDevice, notifyOnServiceDisconnected);
    }

    ConnectionEndedTask(BaseConnectionCallback baseConnectionCallback, String remoteEndpointId) {
        this.parent = baseConnectionCallback;
        this.endpointId = remoteEndpointId;
    }
}
