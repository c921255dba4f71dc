/*
 * Wraps an EndpointListener so that NearbyConnectionsClient's tracked endpoints follow the
 * connection lifecycle. Each callback first updates that tracking and then forwards the same
 * arguments to the delegate, so the delegate always sees the state after the update.
 */
package unnamed;

final class ForwardingEndpointCallback extends EndpointListener {
  private NearbyConnectionsClient connectionManager;
  private final EndpointListener delegate;

  ForwardingEndpointCallback(NearbyConnectionsClient connectionManager, EndpointListener delegate) {
    this.connectionManager = connectionManager;
    this.delegate = delegate;
  }

  @Override
  public final void onConnectionInitiated(String endpointId, EndpointEvent endpointEvent) {
    // Only incoming connections are added here; this class never adds outgoing ones.
    if (endpointEvent.incoming) {
      this.connectionManager.addEndpoint(endpointId);
    }
    this.delegate.onConnectionInitiated(endpointId, endpointEvent);
  }

  @Override
  public final void onConnectionResult(String endpointId, ConnectionResolution result) {
    // A result whose status.isSuccess() is false drops the endpoint before delegate sees it.
    if (!result.status.isSuccess()) {
      this.connectionManager.removeEndpoint(endpointId);
    }
    this.delegate.onConnectionResult(endpointId, result);
  }

  @Override
  public final void onDisconnected(String endpointId) {
    // A disconnect always drops the endpoint, whatever its earlier state.
    this.connectionManager.removeEndpoint(endpointId);
    this.delegate.onDisconnected(endpointId);
  }
}
