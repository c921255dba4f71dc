// Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told when an API client cannot connect. */
public interface beo {
    /** onConnectionFailed. */
    void a(ConnectionResult result);
}
