/*
 * Subclasses always get the endpoint's id first; a found endpoint also comes with its service id
 * and advertised name.
 */
package unnamed;

/**
 * Told of the endpoints a discovery finds and loses (EndpointDiscoveryCallback); given to
 * {@link ConnectionsClient#startDiscovery}.
 */
public abstract class DiscoveryScanner {
    public abstract void onEndpointFound(String endpointId, DiscoveredEndpoint endpoint);

    public abstract void onEndpointLost(String endpointId);
}
