/*
 * A runnable that ends one connection and reports it. It disconnects the device's endpoint, tells
 * the manager's listeners, then tells the client proxy. It counts down a latch last, so a waiting
 * thread knows all three steps are done.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.concurrent.CountDownLatch;

/**
 * Task to disconnect the {@code device}.
 */

final class DisconnectDeviceTask implements Runnable {
    private final NearbyConnectionsManager manager;
    private final ParcelableRemoteDevice device;
    private final ClientProxy clientProxy;
    /**
     * Shared with the waiting side; each run counts it down once.
     */
    private final CountDownLatch latch;

    /**
     * Order matters: disconnect, then notify the frame listeners, then the proxy. The latch is
     * counted down only after all three.
     */
    @Override
    public final void run() {
        manager.connectionsClient.disconnect(device.endpointId);
        manager.notifyListeners(clientProxy, device);
        // This path passes false. ConnectionEndedTask passes true for a disconnect reported by
        // Nearby Connections.
        clientProxy.onDisconnected(device, false);
        // If any step above throws, the latch is never counted down.
        latch.countDown();
    }

    DisconnectDeviceTask(NearbyConnectionsManager manager,
              ParcelableRemoteDevice device, ClientProxy clientProxy, CountDownLatch latch) {
        this.manager = manager;
        this.device = device;
        this.clientProxy = clientProxy;
        this.latch = latch;
    }
}
