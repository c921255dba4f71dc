/*
 * Notifier that a ListenerHolder runs against a DiscoveryScanner: it passes event.a as the
 * endpoint id and wraps event.b and event.c in a new DiscoveredEndpoint.
 */
package unnamed;

import com.google.android.gms.internal.zzdnv;

/** Tells a discovery's scanner of a found endpoint. */
final class EndpointFoundNotifier implements ListenerHolder.Notifier<DiscoveryScanner> {
    private final zzdnv event;

    EndpointFoundNotifier(zzdnv event) {
        this.event = event;
    }

    @Override
    public void notifyListener(DiscoveryScanner scanner) {
        scanner.onEndpointFound(event.a, new DiscoveredEndpoint(event.b, event.c));
    }
}
