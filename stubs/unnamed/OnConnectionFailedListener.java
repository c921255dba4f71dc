// Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told when an API client cannot connect. */
public interface OnConnectionFailedListener {
    /** onConnectionFailed. */
    void onConnectionFailed(ConnectionResult result);
}
