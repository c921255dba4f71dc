/*
 * Sends one encoded frame to a remote device as a stream payload and ties the caller's future to
 * that payload's id. The future's result is set here with the error code when sendPayload fails.
 * Otherwise PayloadTransferTask sets it when the transfer update arrives.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.io.ByteArrayInputStream;
import java.util.UUID;

/**
 * Task to send payload in a background thread.
 */
final class SendPayloadTask implements Runnable {
    private final NearbyConnectionsManager manager;
    private final byte[] payloadBytes;
    private final ClientProxy clientProxy;
    private final SettableFuture future;
    private final ParcelableRemoteDevice device;

    @Override
    public final void run() {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(payloadBytes);
        Checks.checkNotNull(inputStream, "Cannot create Payload.Stream from null InputStream.");
        // The payload id is the low 64 bits of a random UUID, and transfer updates are matched by
        // that id.
        Payload payload = Payload.fromStream(new PayloadStream(null, inputStream), UUID.randomUUID().getLeastSignificantBits());

        long id = payload.id;
        // Stored before sending, so a transfer update that arrives quickly still finds the id as
        // outgoing.
        clientProxy.putOutgoingPayloadFuture(id, future);

        Task<Void> sendPayloadResult = manager.connectionsClient.sendPayload(device.endpointId, payload);

        int status = NearbyConnectionsManager.waitForTask("#sendPayload", sendPayloadResult);

        if (status != 0) {
            clientProxy.setOutgoingPayloadResult(id, status);
        }
    }

    SendPayloadTask(NearbyConnectionsManager manager, byte[] payloadBytes,
            ClientProxy clientProxy, SettableFuture future,
            ParcelableRemoteDevice device) {
        this.manager = manager;
        this.payloadBytes = payloadBytes;
        this.clientProxy = clientProxy;
        this.future = future;
        this.device = device;
    }
}
