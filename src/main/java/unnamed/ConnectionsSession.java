package unnamed;

/**
 * Pairs a client proxy with the connections service.
 */
public final class ConnectionsSession {

    /**
     * Both references are final and are set only in the constructor.
     */
    public final ClientProxy clientProxy;
    public final ConnectionsService service;

    public ConnectionsSession(
            ClientProxy clientProxy, ConnectionsService service) {
        this.clientProxy = clientProxy;
        this.service = service;
    }
}
