package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * Task handling a received payload in a background thread.
 */
final class PayloadReceivedTask implements Runnable {
    private final SetupPayloadCallback parent;
    private final Payload payload;
    private final String endpointId;

    @Override
    public final void run() {
        // Only stream payloads are tracked as incoming. Any other payload is dropped, and its later
        // transfer updates are logged as unknown.
        if (payload.type == Payload.TYPE_STREAM) {
            ParcelableRemoteDevice remoteDevice = new RemoteDeviceBuilder().withName(endpointId).getDevice();
            parent.clientProxy.putIncomingPayload(payload, remoteDevice);
        }
    }

    PayloadReceivedTask(SetupPayloadCallback parent, Payload payload, String endpointId) {
        this.parent = parent;
        this.payload = payload;
        this.endpointId = endpointId;
    }
}
