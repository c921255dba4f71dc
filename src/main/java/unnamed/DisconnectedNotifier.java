/*
 * A notifier handed to a ListenerHolder; when it runs, it passes a value from the stored
 * disconnect event to the listener's onDisconnected.
 */
package unnamed;

import com.google.android.gms.internal.zzdnt;

/** Tells a connection's listener that the connection ended. */
final class DisconnectedNotifier implements ListenerHolder.Notifier<EndpointListener> {
    private final zzdnt event;

    DisconnectedNotifier(zzdnt event) {
        this.event = event;
    }

    @Override
    public void notifyListener(EndpointListener listener) {
        listener.onDisconnected(event.a);
    }
}
