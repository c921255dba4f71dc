/*
 * Accepts an incoming Nearby Connections request for a provisioning device on the manager's
 * executor, but only when the endpoint name decodes as target info. It blocks on the accept call
 * through NearbyConnectionsManager.waitForTask, routes later payloads to a SetupPayloadCallback,
 * and then updates the ClientProxy with the outcome. An endpoint name that does not decode leaves
 * the connection neither accepted nor removed.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * Task to accept a connection from a remote device in a background thread.
 */
final class AcceptConnectionTask implements Runnable {
    private final ProvisioningConnectionCallback parent;
    private final EndpointEvent endpointEvent;
    private final String endpointId;

    @Override
    public final void run() {
        ParcelableFoundTargetInfo info =
                AdvertisingPacketConverter.fromEndpointName(endpointEvent.endpointName);
        if (info != null) {
            NearbyConnectionsManager manager = parent.manager;
            ClientProxy client = parent.clientProxy;
            ParcelableRemoteDevice remoteDevice = parent.device;
            IPayloadCallback callback = parent.listener;
            // Accepts using the endpoint id stored on the parent's device. A new
            // SetupPayloadCallback bound to the same manager and proxy receives the payloads, so
            // they reach PayloadReceivedTask and PayloadTransferTask.
            Task<Void> task = manager.connectionsClient.acceptConnection(
                    remoteDevice.endpointId, new SetupPayloadCallback(manager, client));
            int status = NearbyConnectionsManager.waitForTask("#acceptConnection", task);
            // The client's payload callback is registered only after a successful accept, and a
            // null listener skips registration.
            if (status == CommonStatusCodes.SUCCESS && callback != null) {
                client.setPayloadCallback(remoteDevice, callback);
            }
            // On failure the device is removed. On success its name is kept from the decoded
            // endpoint info, for the Wi-Fi consent screen.
            if (status != CommonStatusCodes.SUCCESS) {
                parent.clientProxy.removeDevice(parent.device);
            } else {
                parent.clientProxy.setDeviceName(parent.device, info.targetInfo.name);
            }
        }
    }

    AcceptConnectionTask(ProvisioningConnectionCallback parent,
                          EndpointEvent endpointEvent, String endpointId) {
        this.parent = parent;
        this.endpointEvent = endpointEvent;
        this.endpointId = endpointId;
    }
}
