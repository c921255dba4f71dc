package unnamed;

/** A client that connects to a Play services API (Api.Client); a {@link ClientBuilder} makes it. */
public interface Client extends ClientHandle {
}
