/*
 * Client handle built on the process's shared ServiceController session. disconnect converts the
 * endpoint to a remote device and queues a DisconnectTask on the session's service without
 * waiting.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.nearby.setup.internal.DisconnectParams;

/**
 * The app's handle on the in-app setup service. Scans, connections and Wi-Fi requests all go
 * through the one session, so the service that connected a device also answers its Wi-Fi
 * requests.
 */
public final class SetupClient {
    public final ConnectionsSession session;

    public SetupClient(Context context) {
        // Takes the session from the shared controller, so several SetupClients use the same
        // service and client record.
        this.session = ServiceControllerFactory.create(context).session;
    }

    public ConnectionsSession getSession() {
        return session;
    }

    /** Queues the disconnect on the service; it does not wait for it. */
    public void disconnect(RemoteEndpoint deviceId) {
        ConnectionsService router = session.service;
        router.execute(new DisconnectTask(router, session.clientProxy,
                new DisconnectParams(HomeWindowInsetsListener.toRemoteDevice(deviceId))));
    }
}
