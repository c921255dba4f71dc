// Stand-in for Google Play services' GoogleApiClient.Builder.
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Builds the API client the sign-in runs through ({@link GoogleApiClient}). */
public final class GoogleApiClientBuilder {

    public GoogleApiClientBuilder(Context context) {
    }

    /**
     * addOnConnectionFailedListener. The stand-in client always connects (its sign-in is the
     * framework's account chooser), so the listener is never told.
     */
    public GoogleApiClientBuilder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
        return this;
    }

    /** addApi: the sign-in API ({@link Auth#GOOGLE_SIGN_IN_API}) with its options. */
    public GoogleApiClientBuilder addApi(Object api, GoogleSignInOptions options) {
        // The API and options are dropped, where Play services registers them with the client.
        return this;
    }

    /** build. */
    public GoogleApiClient build() {
        return new GoogleApiClient();
    }
}
