/*
 * Notifier that the listener holder applies to an EndpointListener, forwarding one
 * connection-initiated event.
 */
package unnamed;

import com.google.android.gms.internal.zzdnl;

/** Tells a connection's listener that the connection waits to be accepted. */
final class ConnectionInitiatedNotifier implements ListenerHolder.Notifier<EndpointListener> {
    private final zzdnl event;

    ConnectionInitiatedNotifier(zzdnl event) {
        this.event = event;
    }

    @Override
    public void notifyListener(EndpointListener listener) {
        // A new EndpointEvent is built for every notification.
        listener.onConnectionInitiated(event.a, new EndpointEvent(event.b, event.d));
    }
}
