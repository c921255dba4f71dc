package unnamed;

import com.google.android.gms.nearby.connection.PayloadTransferUpdate;

/**
 * Receives the payloads of one connection and the transfer updates of payloads in both
 * directions (PayloadCallback); given to {@link ConnectionsClient#acceptConnection}.
 */
public abstract class PayloadCallbacks {
    /** A payload arrived; a stream payload is complete only after its successful update. */
    public abstract void onPayloadReceived(String endpointId, Payload payload);

    /** A payload's transfer progressed, finished or failed. */
    public abstract void onPayloadTransferUpdate(PayloadTransferUpdate update);
}
