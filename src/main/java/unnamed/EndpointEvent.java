package unnamed;

/** A connection that is being set up (ConnectionInfo), before either side accepts it. */
public final class EndpointEvent {
    /** The other endpoint's name. */
    public final String a;
    /** True when the other endpoint asked for the connection. */
    public final boolean incoming;

    public EndpointEvent(String endpointName, boolean incoming) {
        this.a = endpointName;
        this.incoming = incoming;
    }
}
