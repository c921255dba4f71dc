/*
 * Abstract factory for one API's client: from a context, looper, settings, options and two
 * connection listeners it produces the client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** Builds the client of one API (Api.AbstractClientBuilder); O is the API's options. */
public abstract class ClientBuilder<C extends Client, O> {
    /**
     * Declared to return Client rather than C, so a caller needing C must cast.
     */
    public abstract Client buildClient(Context context, Looper looper, ClientSettings settings,
            O options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener);
}
