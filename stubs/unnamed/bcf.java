// Stand-in for Google Play services' Auth under its short name: the sign-in API key and object.
package unnamed;

/** The same sign-in API as {@link Auth}, under the names the sign-in fragment uses. */
public final class bcf {
    /** GOOGLE_SIGN_IN_API: the key an API client is built with for sign-in. */
    public static final Object b = new Object();
    /** GoogleSignInApi. */
    public static final Auth c = Auth.GoogleSignInApi;

    private bcf() {
    }
}
