/*
 * Reports a discovered endpoint to the ClientProxy only when it advertises the nearby-setup
 * service, its name decodes as target info, and its product id passes the scan filter.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * Task to execute onTargetFound in a background thread.
 */
final class TargetFoundTask implements Runnable {
    private final TargetScanCallback parent;
    private final String endpointId;
    private final DiscoveredEndpoint endpoint;

    @Override
    public final void run() {
        // Skipped when no scan callbacks are set or the service id differs, even if the name would
        // decode.
        if (!parent.clientProxy.hasCallbacks() || !"nearby-setup".equals(endpoint.serviceId)) {
            return;
        }
        ParcelableFoundTargetInfo info = AdvertisingPacketConverter.fromEndpointName(endpoint.endpointName);
        if (info != null) {
            // A null or empty product id list in the filter admits every target; otherwise one of
            // its ids must equal the target's. Unmatched targets are not reported.
            if (!NearbyConnectionsManager.matchesFilter(parent.filter, info)) {
                ParcelableProductId deviceType = info.targetInfo.productId;
            } else {
                ParcelableRemoteDevice remoteDevice = new RemoteDeviceBuilder().withName(endpointId).getDevice();
                parent.clientProxy.onTargetFound(remoteDevice, info);
            }
        }
    }

    TargetFoundTask(TargetScanCallback parent, String endpointId,
                      DiscoveredEndpoint endpoint) {
        this.parent = parent;
        this.endpointId = endpointId;
        this.endpoint = endpoint;
    }
}
