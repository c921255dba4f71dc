package unnamed;

import com.google.android.gms.nearby.connection.PayloadTransferUpdate;

/**
 * The receiving end {@link PayloadCallbacks} handling inbound frame payloads from a remote device
 * and the transfer updates of outgoing payloads.
 *
 * <p>A received payload is tracked until its {@link PayloadTransferUpdate} reports success; its
 * stream is then read and parsed as a {@link Packet}, which is passed to the
 * {@link FrameListener} registered for its frame type.
 */
final class SetupPayloadCallback extends PayloadCallbacks {
    public final NearbyConnectionsManager manager;
    public final ClientProxy clientProxy;

    SetupPayloadCallback(NearbyConnectionsManager manager,
                          ClientProxy clientProxy) {
        this.manager = manager;
        this.clientProxy = clientProxy;
    }

    /**
     * Both callbacks only queue a task on the manager's executor. Tracking, reading and parsing
     * all happen there.
     */
    @Override
    public final void onPayloadReceived(String remoteEndpointId, Payload receivedPayload) {
        manager.execute(new PayloadReceivedTask(this, receivedPayload, remoteEndpointId));
    }

    @Override
    public final void onPayloadTransferUpdate(PayloadTransferUpdate streamTransferUpdate) {
        manager.execute(new PayloadTransferTask(this, streamTransferUpdate));
    }
}
