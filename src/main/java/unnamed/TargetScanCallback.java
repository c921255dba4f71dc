/*
 * Receives discovery events for one scan and forwards each to a background task on the manager's
 * executor. That task checks the client proxy's callbacks and, for found endpoints, the service id
 * and filter before reporting.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;

/**
 * Discovery callback reporting found and lost setup targets.
 */
final class TargetScanCallback extends DiscoveryScanner {
    public final NearbyConnectionsManager manager;
    public final ClientProxy clientProxy;
    public final ParcelableTargetScanFilter filter;

    public TargetScanCallback(NearbyConnectionsManager manager,
                        ClientProxy clientProxy, ParcelableTargetScanFilter filter) {
        this.manager = manager;
        this.clientProxy = clientProxy;
        this.filter = filter;
    }

    @Override
    public final void onEndpointFound(String endpointId, DiscoveredEndpoint endpoint) {
        // The callback only queues the work, so discovery callbacks return without waiting on the
        // proxy.
        manager.execute(new TargetFoundTask(this, endpointId, endpoint));
    }

    @Override
    public final void onEndpointLost(String endpointId) {
        manager.execute(new TargetLostTask(this, endpointId));
    }
}
