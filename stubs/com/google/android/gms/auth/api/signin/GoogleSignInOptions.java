// Stand-in for Google Play services' GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

/**
 * What a Google sign-in asks for. The stand-in sign-in only picks an account through the
 * framework's account chooser and fetches no token, so the options carry nothing it reads.
 */
public final class GoogleSignInOptions {
    /** DEFAULT_SIGN_IN: the options a builder starts from. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    /**
     * The library builds options through GoogleSignInOptions.Builder and has no public
     * constructor.
     */
    public GoogleSignInOptions() {
    }
}
