// Stand-in for Google Play services' GoogleApiClient.
package unnamed;

/**
 * The API client the sign-in runs through. Its only service is the framework's account chooser,
 * which is always there, so connecting always succeeds.
 */
public final class GoogleApiClient {
    private boolean connected;

    GoogleApiClient() {
    }

    /** connect. */
    public void connect() {
        // Connects at once, while Play services' connect is asynchronous.
        connected = true;
    }

    /** disconnect. */
    public void disconnect() {
        connected = false;
    }

    /** isConnected. */
    public boolean isConnected() {
        return connected;
    }
}
