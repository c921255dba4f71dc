/*
 * Connection callback for one provisioning device. When Nearby Connections reports an initiated
 * connection, it queues an AcceptConnectionTask that uses this callback's device, client proxy and
 * payload listener. Results and disconnects are handled by BaseConnectionCallback.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

final class ProvisioningConnectionCallback extends BaseConnectionCallback {
    public final NearbyConnectionsManager manager;
    public final ParcelableRemoteDevice device;
    public final IPayloadCallback listener;

    ProvisioningConnectionCallback(NearbyConnectionsManager manager,
                             ClientProxy callback, ParcelableRemoteDevice remoteDevice,
                             IPayloadCallback listener) {
        super(manager, callback);
        this.manager = manager;
        this.device = remoteDevice;
        this.listener = listener;
    }

    @Override
    public final void onConnectionInitiated(String remoteEndpointId, EndpointEvent discoveredEndpointInfo) {
        // The accept runs on the manager's executor, so this callback returns without waiting for
        // it.
        manager.execute(new AcceptConnectionTask(this, discoveredEndpointInfo, remoteEndpointId));
    }
}
