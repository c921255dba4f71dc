// Stand-in for Google Play services' Nearby Connections client: answers as a phone without Play services.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * The client {@link ConnectionsClientFactory} hands out. There is no Play services here to carry
 * the calls, so it answers as a phone without it: every Task fails with an {@link ApiException}
 * whose status is API_NOT_CONNECTED, the calls without a result do nothing, and no endpoint is
 * ever found or connected.
 */
public final class NearbyConnectionsClient implements ConnectionsClient {
    /** CommonStatusCodes.API_NOT_CONNECTED: the API is not available on this device. */
    public static final int API_NOT_CONNECTED = 17;

    /** The endpoints the client counts as connected; the binder callbacks keep it. */
    private final Set<String> endpoints = new HashSet<>();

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
        removeEndpoint(endpointId);
    }

    @Override
    public void stopAll() {
        synchronized (endpoints) {
            endpoints.clear();
        }
    }

    void addEndpoint(String endpointId) {
        synchronized (endpoints) {
            endpoints.add(endpointId);
        }
    }

    void removeEndpoint(String endpointId) {
        synchronized (endpoints) {
            endpoints.remove(endpointId);
        }
    }

    private static Task<Void> unavailable() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(API_NOT_CONNECTED)));
        return source.task;
    }
}
