// Stand-in for Nearby Connections' PayloadTransferUpdate.
package com.google.android.gms.nearby.connection;

/**
 * Progress of one payload's transfer: its id {@link #payloadId} and status {@link #status}
 * (1 success, 2 failure, 3 in progress, 4 canceled).
 */
public final class PayloadTransferUpdate {
    /** The payload id. */
    public final long payloadId;
    /** The transfer status. */
    public final int status;

    /**
     * The library exposes getters rather than fields and also reports transferred and total bytes.
     */
    public PayloadTransferUpdate(long payloadId, int status) {
        this.payloadId = payloadId;
        this.status = status;
    }
}
