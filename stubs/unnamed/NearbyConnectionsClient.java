// Stand-in for Google Play services' Nearby Connections client: answers as a phone without Play services.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

/**
 * The client {@link ConnectionsClientFactory} hands out. There is no Play services here to carry
 * the calls, so it answers as a phone without it: every Task fails with an {@link ApiException}
 * whose status is API_NOT_CONNECTED, the calls without a result do nothing, and no endpoint is
 * ever found or connected.
 */
public final class NearbyConnectionsClient implements ConnectionsClient {
    /** CommonStatusCodes.API_NOT_CONNECTED: the API is not available on this device. */
    public static final int API_NOT_CONNECTED = 17;

    /**
     * The context is not kept, while Play services' client is built on it to reach the service.
     */
    public NearbyConnectionsClient(Context context) {
    }

    @Override
    public Task<Void> startDiscovery(
            String serviceId, DiscoveryScanner callback, DiscoveryOptions options) {
        return unavailable();
    }

    @Override
    public void stopDiscovery() {
    }

    @Override
    public Task<Void> requestConnection(String name, String endpointId, EndpointListener listener) {
        return unavailable();
    }

    @Override
    public Task<Void> acceptConnection(String endpointId, PayloadCallbacks callbacks) {
        return unavailable();
    }

    @Override
    public Task<Void> sendPayload(String endpointId, Payload payload) {
        return unavailable();
    }

    @Override
    public void disconnect(String endpointId) {
    }

    @Override
    public void stopAll() {
    }

    /** Called by the endpoint callbacks; no endpoint ever connects here, so none is kept. */
    void addEndpoint(String endpointId) {
    }

    /** Called by the endpoint callbacks; there is no endpoint to drop. */
    void removeEndpoint(String endpointId) {
    }

    private static Task<Void> unavailable() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(API_NOT_CONNECTED)));
        return source.task;
    }
}
