/*
 * Interface over Nearby Connections: discovery, connection requests, acceptance and payload sends
 * each return a Task. Stopping discovery, disconnecting and stopping everything are void calls.
 */
package unnamed;

import com.google.android.gms.nearby.connection.DiscoveryOptions;

/**
 * The Nearby Connections client: finds endpoints that advertise a service, connects to them and
 * exchanges payloads. Each asynchronous call's Task fails with an {@link ApiException} carrying
 * the status code. {@link ConnectionsClientFactory} hands out the one for a context.
 */
public interface ConnectionsClient {
    Task<Void> startDiscovery(String serviceId, DiscoveryScanner callback, DiscoveryOptions options);

    /**
     * Returns nothing, so a caller has no Task to learn whether stopping worked.
     */
    void stopDiscovery();

    /** Asks endpointId for a connection under the local endpoint name. */
    Task<Void> requestConnection(String name, String endpointId, EndpointListener listener);

    Task<Void> acceptConnection(String endpointId, PayloadCallbacks callbacks);

    Task<Void> sendPayload(String endpointId, Payload payload);

    /** Ends the connection; the local side is not told through onDisconnected. */
    void disconnect(String endpointId);

    /** Ends discovery and every connection. */
    void stopAll();
}
