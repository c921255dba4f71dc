/*
 * Notifier that a ListenerHolder runs against a DiscoveryScanner: it only forwards the stored
 * endpoint id to onEndpointLost and holds no other state.
 */
package unnamed;

/** Loses an endpoint that was still found when the service went. */
final class DiscoveredEndpointNotifier implements ListenerHolder.Notifier<DiscoveryScanner> {
    private final String endpointId;

    DiscoveredEndpointNotifier(String endpointId) {
        this.endpointId = endpointId;
    }

    @Override
    public void notifyListener(DiscoveryScanner scanner) {
        scanner.onEndpointLost(endpointId);
    }
}
