package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.concurrent.CountDownLatch;

/**
 * Task to disconnect the {@code remoteDevice}.
 */

final class DisconnectDeviceTask implements Runnable {
    private final NearbyConnectionsManager manager;
    private final ParcelableRemoteDevice device;
    private final ClientProxy deviceTracker;
    private final CountDownLatch latch;

    /**
     * Order matters: disconnect, then notify the frame listeners, then the proxy. The latch is
     * counted down only after all three.
     */
    @Override
    public final void run() {
        NearbyConnectionsManager manager = this.manager;
        ParcelableRemoteDevice remoteDevice = this.device;
        ClientProxy workToken = this.deviceTracker;
        CountDownLatch latch = this.latch;
        String str = remoteDevice.endpointId;
        ConnectionsClient connectionsClient = manager.connectionsClient;
        connectionsClient.disconnect(str);
        manager.notifyListeners(workToken, remoteDevice);
        boolean remote = false;
        // This path passes false. ConnectionEndedTask passes true for a disconnect reported by
        // Nearby Connections.
        workToken.onDisconnected(remoteDevice, remote);
        latch.countDown();
    }

    DisconnectDeviceTask(NearbyConnectionsManager manager,
              ParcelableRemoteDevice remoteDevice, ClientProxy workToken, CountDownLatch latch) {
        this.manager = manager;
        this.device = remoteDevice;
        this.deviceTracker = workToken;
        this.latch = latch;
    }
}
