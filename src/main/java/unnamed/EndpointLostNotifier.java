/*
 * Notifier that a ListenerHolder runs against a DiscoveryScanner: it forwards event.a to
 * onEndpointLost as the endpoint id.
 */
package unnamed;

import com.google.android.gms.internal.zzdnx;

/** Tells a discovery's scanner of a lost endpoint. */
final class EndpointLostNotifier implements ListenerHolder.Notifier<DiscoveryScanner> {
    private final zzdnx event;

    EndpointLostNotifier(zzdnx event) {
        this.event = event;
    }

    @Override
    public void notifyListener(DiscoveryScanner scanner) {
        scanner.onEndpointLost(event.a);
    }
}
