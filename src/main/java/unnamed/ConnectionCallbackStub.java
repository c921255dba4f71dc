/*
 * Binder stub that receives the setup service's connection events for one device and hands them to
 * a ConnectionCallbackWrapper. Because the stub carries the client and the device id, the wrapper
 * can store the stub itself as the transport's record of the live connection.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.OnConnectionResultParams;
import com.google.android.gms.nearby.setup.internal.OnDisconnectedParams;

/**
 * The app's connection callback for one device. It also is the transport's record of that
 * connection: the client that made it and the device's id.
 */
public final class ConnectionCallbackStub extends BinderStub implements InitiatorConnectionCallback {
    public final SetupClient client;
    public final RemoteEndpoint deviceId;
    private final ConnectionCallbackWrapper wrapper;

    public ConnectionCallbackStub(
            SetupClient client, RemoteEndpoint deviceId, ConnectionCallbackWrapper wrapper) {
        this.client = client;
        this.deviceId = deviceId;
        this.wrapper = wrapper;
        // Registers this object under the callback interface's descriptor, so a lookup of that
        // interface within this process returns this object directly.
        attachInterface(this,
                "com.google.android.gms.nearby.setup.internal.IInitiatorConnectionCallback");
    }

    @Override
    public void onConnectionResult(OnConnectionResultParams params) {
        // Passes this stub, not just the status, so on success the wrapper can record it in the
        // transport's connection table.
        wrapper.onConnectionResult(params.status, this);
    }

    @Override
    public void onDisconnected(OnDisconnectedParams params) {
        // The event's parameters are ignored; only the stored device id is passed on.
        wrapper.onDisconnected(deviceId);
    }
}
