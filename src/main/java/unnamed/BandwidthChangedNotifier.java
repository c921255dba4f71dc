package unnamed;

import com.google.android.gms.internal.zzdnj;

/** A connection's bandwidth changed; {@link EndpointListener} has no call for it. */
final class BandwidthChangedNotifier implements ListenerHolder.Notifier<EndpointListener> {
    private final zzdnj event;

    BandwidthChangedNotifier(zzdnj event) {
        this.event = event;
    }

    @Override
    public void notifyListener(EndpointListener listener) {
    }
}
