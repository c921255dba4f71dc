/*
 * Tells an endpoint listener that the captured endpoint is gone, by calling onDisconnected with
 * the id given at construction.
 */
package unnamed;

/** Ends a connection that was still open when the service went: it is disconnected. */
final class ActiveConnectionNotifier implements ListenerHolder.Notifier<EndpointListener> {
    private final String endpointId;

    ActiveConnectionNotifier(String endpointId) {
        this.endpointId = endpointId;
    }

    @Override
    public void notifyListener(EndpointListener listener) {
        listener.onDisconnected(endpointId);
    }
}
