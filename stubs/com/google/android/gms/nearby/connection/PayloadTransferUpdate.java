// Stand-in for Nearby Connections' PayloadTransferUpdate.
package com.google.android.gms.nearby.connection;

/**
 * Progress of one payload's transfer: its id {@link #a} and status {@link #b} (1 success,
 * 2 failure, 3 in progress, 4 canceled).
 */
public final class PayloadTransferUpdate {
    /** The payload id. */
    public final long a;
    /** The transfer status. */
    public final int b;

    public PayloadTransferUpdate(long payloadId, int status) {
        this.a = payloadId;
        this.b = status;
    }
}
