package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * Task to accept a connection from a remote device in a background thread.
 */
final class AcceptConnectionTask implements Runnable {
    private final ProvisioningConnectionCallback parent;
    private final EndpointEvent result;
    private final String endpointId;

    @Override
    public final void run() {
        ProvisioningConnectionCallback parent = this.parent;
        EndpointEvent eventEndpoint = this.result;
        String remoteId = this.endpointId;
        // If the endpoint name cannot be decoded, nothing is accepted and the device is not
        // removed.
        ParcelableFoundTargetInfo info = AdvertisingPacketConverter.fromEndpointName(eventEndpoint.endpointName);
        if (info != null) {
            ParcelableInstanceId id = info.targetInfo.instanceId;
            ParcelableProductId productId = info.targetInfo.productId;
            NearbyConnectionsManager manager = parent.manager;
            ClientProxy workToken = parent.callback;
            ParcelableRemoteDevice remoteDevice = parent.device;
            IPayloadCallback callback = parent.listener;
            String str = remoteDevice.endpointId;
            Task<Void> task = manager.connectionsClient.acceptConnection(
                    str, new SetupPayloadCallback(manager, workToken));
            int result = NearbyConnectionsManager.waitForTask("#acceptConnection", task);
            // The payload callback is set only on success and only when options were supplied.
            if (result == 0 && callback != null) {
                workToken.setPayloadCallback(remoteDevice, callback);
            }
            // On failure the device is removed. On success its name is kept from the decoded
            // endpoint info, for the Wi-Fi consent screen.
            if (result != 0) {
                parent.callback.removeDevice(parent.device);
            } else {
                parent.callback.setDeviceName(parent.device, info.targetInfo.name);
            }
        }
    }

    AcceptConnectionTask(ProvisioningConnectionCallback result,
                          EndpointEvent eventEndpoint, String remoteId) {
        this.parent = result;
        this.result = eventEndpoint;
        this.endpointId = remoteId;
    }
}
