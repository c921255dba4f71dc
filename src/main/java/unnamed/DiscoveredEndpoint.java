/*
 * Immutable pair of strings that a found endpoint reports; EndpointFoundNotifier builds one for
 * each DiscoveryScanner.onEndpointFound call.
 */
package unnamed;

/** What discovery tells of an endpoint (DiscoveredEndpointInfo): its service and its name. */
public final class DiscoveredEndpoint {
    public final String serviceId;
    /** The name the endpoint advertises. */
    public final String endpointName;

    public DiscoveredEndpoint(String serviceId, String endpointName) {
        this.serviceId = serviceId;
        this.endpointName = endpointName;
    }
}
