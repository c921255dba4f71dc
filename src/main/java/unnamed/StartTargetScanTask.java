/*
 * Starts Nearby Connections discovery under the service id nearby-setup, blocks for the result and
 * returns the status code as the Callable value.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;

import java.util.concurrent.Callable;

/**
 * Task to start target scan in a background thread.
 */
final class StartTargetScanTask implements Callable {
    private final NearbyConnectionsManager manager;
    private final ClientProxy clientProxy;
    private final ParcelableTargetScanFilter scanFilter;
    private final ScanCallback scanCallback;

    @Override
    public final Object call() {
        // Found and lost endpoints go to a new TargetScanCallback carrying this proxy and filter.
        int result = NearbyConnectionsManager.waitForTask(
                "#startTargetScan", manager.connectionsClient.startDiscovery(
                        "nearby-setup", new TargetScanCallback(manager, clientProxy, scanFilter),
                        NearbyConnectionsManager.DISCOVERY_OPTIONS));
        // Scan callbacks are stored only after discovery starts, and TargetFoundTask and
        // TargetLostTask check hasCallbacks before reporting.
        if (result == 0) {
            clientProxy.setCallbacks(scanCallback);
        }
        return result;
    }

    StartTargetScanTask(NearbyConnectionsManager manager, ClientProxy clientProxy,
                        ParcelableTargetScanFilter scanFilter, ScanCallback scanCallback) {
        this.manager = manager;
        this.clientProxy = clientProxy;
        this.scanFilter = scanFilter;
        this.scanCallback = scanCallback;
    }
}
