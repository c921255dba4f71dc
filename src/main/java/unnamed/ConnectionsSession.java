package unnamed;

/**
 * Pairs a client proxy with the connections service.
 */
public final class ConnectionsSession {

    /**
     * Both references are final and are set only in the constructor.
     */
    public final ClientProxy callback;
    public final ConnectionsService service;

    public ConnectionsSession(
            ClientProxy callback, ConnectionsService service) {
        this.callback = callback;
        this.service = service;
    }
}
