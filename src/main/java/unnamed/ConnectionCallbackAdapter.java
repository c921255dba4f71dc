/*
 * Turns Connections API endpoint events for one requested device into ConnectionCallback calls,
 * with an authorization step in between. An initiated connection is accepted at once with a
 * PayloadReceiver that shares this transport, device and callbacks. A successful result sets the
 * transport's inAuthorization flag and sends an auth payload, so PayloadReceiver reports the final
 * result later. A failed result is passed on directly. Both classes read and clear that flag on
 * the transport.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Relays connection events from the Connections API to a {@link ConnectionCallback}. */
final class ConnectionCallbackAdapter extends EndpointListener {
    private final NearbyTransport transport;
    private final DiscoveredDevice device;
    private final ConnectionCallback connectionCallbacks;
    private final PayloadCallback payloadCallback;

    ConnectionCallbackAdapter(
            NearbyTransport transport,
            DiscoveredDevice remote,
            ConnectionCallback connectionCallback,
            PayloadCallback payloadCallback) {
        this.transport = transport;
        device = remote;
        connectionCallbacks = connectionCallback;
        this.payloadCallback = payloadCallback;
    }

    @Override
    public final void onConnectionInitiated(String endpointId, EndpointEvent connectionInfo) {
        // Every initiated connection is accepted without looking at connectionInfo; the receiver
        // given here handles all later payloads from this endpoint.
        transport.nearbyClient.acceptConnection(
                endpointId, new PayloadReceiver(transport, device, connectionCallbacks, payloadCallback));
    }

    @Override
    public final void onConnectionResult(String endpointId, ConnectionResolution connectionResolution) {
        // Built from the endpoint id alone; since equals ignores name, it equals a discovered
        // device with the same id and null info.
        DiscoveredDevice remote = new DiscoveredDevice(endpointId);
        Status result = connectionResolution.status;
        if (result.isSuccess()) {
            // Start the authorization exchange before reporting the connection result.
            transport.inAuthorization = true;
            transport.sendPayload(remote, AuthPayloads.create());
        } else {
            connectionCallbacks.onConnectionResult(result, remote);
        }
    }

    @Override
    public final void onDisconnected(String endpointId) {
        DiscoveredDevice remote = new DiscoveredDevice(endpointId);

        // A disconnect during authorization is reported as connection result ERROR, the code also
        // used for a refused authorization, not as onDisconnected.
        if (transport.inAuthorization) {
            connectionCallbacks.onConnectionResult(
                    new Status(CommonStatusCodes.ERROR), remote);
        } else {
            connectionCallbacks.onDisconnected(remote);
        }
        // Cleared after either branch, so a later disconnect outside authorization is reported as
        // onDisconnected.
        transport.inAuthorization = false;
    }
}
