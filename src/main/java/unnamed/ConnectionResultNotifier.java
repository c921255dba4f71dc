/*
 * Notifier that forwards one connection result to an EndpointListener, pairing the event with a
 * status its creator supplies separately.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzdnr;

/** Tells a connection's listener how the request ended. */
final class ConnectionResultNotifier implements ListenerHolder.Notifier<EndpointListener> {
    private final zzdnr event;
    private final Status status;

    ConnectionResultNotifier(zzdnr event, Status status) {
        this.event = event;
        this.status = status;
    }

    @Override
    public void notifyListener(EndpointListener listener) {
        // Each notification wraps the status in a new ConnectionResolution, and the event supplies
        // only the first argument.
        listener.onConnectionResult(event.a, new ConnectionResolution(status));
    }
}
