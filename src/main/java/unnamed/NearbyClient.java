/*
 * Holds the set of discovery listener stubs and a helper that turns bare service codes into Status
 * objects. The constructor takes the usual client arguments but keeps none of them, and getService
 * always throws IllegalStateException, so callers must expect that exception.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Set;

/**
 * The client of the Nearby Connections service in Play services (a GmsClient): the operations
 * call the service through it. Here there is no service to bind, so it never connects.
 */
public final class NearbyClient implements Client {
    /** The discovery listeners handed to the service, so they can be flushed when it goes. */
    public final Set<BinderStub> discoveryListeners = new HashSet<>();

    public NearbyClient(Context context, Looper looper, ClientSettings settings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
    }

    /** The bound service; as with any client that is not connected, there is none to give. */
    public IInterface getService() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected()");
    }

    /** The status the service reports as a bare code. */
    public static Status toStatus(int statusCode) {
        // Wraps only the code. For example, toStatus(8011) gives a Status whose code is 8011.
        return new Status(statusCode);
    }
}
