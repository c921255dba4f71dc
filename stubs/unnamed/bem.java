// Stand-in for Google Play services' GoogleApiClient.Builder.
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Builds the API client the sign-in runs through ({@link GoogleApiClient}). */
public final class bem {

    public bem(Context context) {
    }

    /**
     * addOnConnectionFailedListener. The stand-in client always connects (its sign-in is the
     * framework's account chooser), so the listener is never told.
     */
    public bem a(OnConnectionFailedListener listener) {
        return this;
    }

    /** addApi: the sign-in API ({@link Auth#GOOGLE_SIGN_IN_API}) with its options. */
    public bem a(Object api, GoogleSignInOptions options) {
        return this;
    }

    /** build. */
    public GoogleApiClient a() {
        return new GoogleApiClient();
    }
}
