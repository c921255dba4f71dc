// Stand-in for Google Play services' GoogleApiClient.
package unnamed;

/**
 * The API client the sign-in runs through. Its only service is the framework's account chooser,
 * which is always there, so connecting always succeeds.
 */
public final class bel {
    private boolean connected;

    bel() {
    }

    /** connect. */
    public void e() {
        connected = true;
    }

    /** disconnect. */
    public void g() {
        connected = false;
    }

    /** isConnected. */
    public boolean j() {
        return connected;
    }
}
