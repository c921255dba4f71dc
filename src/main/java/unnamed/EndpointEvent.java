/*
 * Immutable value handed to EndpointListener.onConnectionInitiated, telling the listener who the
 * peer is and which side started the connection.
 */
package unnamed;

/** A connection that is being set up (ConnectionInfo), before either side accepts it. */
public final class EndpointEvent {
    /** The other endpoint's name. */
    public final String endpointName;
    /** True when the other endpoint asked for the connection. */
    public final boolean incoming;

    public EndpointEvent(String endpointName, boolean incoming) {
        this.endpointName = endpointName;
        this.incoming = incoming;
    }
}
