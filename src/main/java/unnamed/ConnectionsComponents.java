/*
 * Builds one NearbyConnectionsManager per context and hands it to the Wi-Fi provisioning manager
 * and the client frame listener, so both share that one manager.
 */
package unnamed;

import android.content.Context;

/** Holds the connections manager and the components built on it. */
final class ConnectionsComponents {
    public final NearbyConnectionsManager connectionsManager;
    public final WifiProvisioningManager wifiProvisioningManager;
    public final ClientFrameListener clientFrameListener;

    ConnectionsComponents(Context context) {
        // Created first because both later constructors take it.
        connectionsManager = new NearbyConnectionsManager(context);
        wifiProvisioningManager = new WifiProvisioningManager(context, connectionsManager);
        clientFrameListener = new ClientFrameListener(connectionsManager);
    }
}
