package unnamed;

/**
 * Follows one connection from its start to its end (ConnectionLifecycleCallback); given to
 * {@link ConnectionsClient#requestConnection}.
 */
public abstract class EndpointListener {
    /** Both sides must now accept (or reject) the connection. */
    public abstract void onConnectionInitiated(String endpointId, EndpointEvent event);

    /** Both sides have answered; the result says whether the connection stands. */
    public abstract void onConnectionResult(String endpointId, ConnectionResolution result);

    /** An established connection ended. */
    public abstract void onDisconnected(String endpointId);
}
