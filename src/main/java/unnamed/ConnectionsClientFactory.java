/*
 * Static factory for the connections client.
 */
package unnamed;

import android.content.Context;

/** Hands out the Nearby Connections client (Nearby.getConnectionsClient). */
public final class ConnectionsClientFactory {
    private ConnectionsClientFactory() {
    }

    public static ConnectionsClient create(Context context) {
        // Each call builds a new NearbyConnectionsClient; nothing is cached, so two calls give two
        // clients.
        return new NearbyConnectionsClient(context);
    }
}
