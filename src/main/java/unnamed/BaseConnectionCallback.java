package unnamed;

/**
 * Base {@link EndpointListener} implementation forwarding connection results and
 * disconnections to a {@link ClientProxy}.
 */
abstract class BaseConnectionCallback extends EndpointListener {

    /**
     * The proxy field is not final. Tasks read it when they run, not when they are queued.
     */
    public final NearbyConnectionsManager manager;
    /**
     * The client proxy notified about connection events.
     */
    public ClientProxy clientProxy;

    BaseConnectionCallback(NearbyConnectionsManager connectionManager,
            ClientProxy clientProxy) {
        this.manager = connectionManager;
        this.clientProxy = clientProxy;
    }

    /**
     * Both events are handed to the manager's executor, not handled on the calling thread.
     */
    @Override
    public final void onConnectionResult(String remoteEndpointId, ConnectionResolution connectionResolution) {
        manager.execute(new ConnectionResultTask(this, remoteEndpointId, connectionResolution));
    }

    @Override
    public final void onDisconnected(String remoteEndpointId) {
        manager.execute(new ConnectionEndedTask(this, remoteEndpointId));
    }
}
