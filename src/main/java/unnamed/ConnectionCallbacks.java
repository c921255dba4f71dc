package unnamed;

/** Told when an API client connects or loses its connection (GoogleApiClient.ConnectionCallbacks). */
public interface ConnectionCallbacks {
}
