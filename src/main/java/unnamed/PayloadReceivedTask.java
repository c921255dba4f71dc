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
        int putType = payload.type;
        // Only payloads whose type value is 3 are tracked as incoming. Any other payload is
        // dropped, and its later transfer updates are logged as unknown.
        if (putType == 3) {
            ParcelableRemoteDevice remoteDevice = new RemoteDeviceBuilder().withName(endpointId).getDevice();
            parent.callback.putIncomingPayload(payload, remoteDevice);
        }
    }

    PayloadReceivedTask(SetupPayloadCallback setupPayloadCallback, Payload receivedPayload,
                           String remoteEndpointId) {
        this.parent = setupPayloadCallback;
        this.payload = receivedPayload;
        this.endpointId = remoteEndpointId;
    }
}
