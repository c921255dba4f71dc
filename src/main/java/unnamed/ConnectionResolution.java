/*
 * Immutable holder of the status that ends a connection request, handed to
 * EndpointListener.onConnectionResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** The outcome of a connection request (ConnectionResolution): its {@link Status}. */
public final class ConnectionResolution {
    /** Success when both sides accepted the connection. */
    public final Status status;

    public ConnectionResolution(Status status) {
        this.status = status;
    }
}
