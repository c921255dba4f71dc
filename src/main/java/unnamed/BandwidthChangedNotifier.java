/*
 * Takes the event and notifies no one: the constructor and notifyListener both do nothing with
 * their arguments.
 */
package unnamed;

import com.google.android.gms.internal.zzdnj;

/** A connection's bandwidth changed; {@link EndpointListener} has no call for it. */
final class BandwidthChangedNotifier implements ListenerHolder.Notifier<EndpointListener> {
    BandwidthChangedNotifier(zzdnj event) {
    }

    @Override
    public void notifyListener(EndpointListener listener) {
    }
}
