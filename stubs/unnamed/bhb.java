// Stand-in for Google Play services' GoogleSignInResult.
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** The outcome of one sign-in: the account, or null when it failed or was cancelled. */
public final class bhb {
    private final GoogleSignInAccount account;

    bhb(GoogleSignInAccount account) {
        this.account = account;
    }

    /** isSuccess. */
    public boolean c() {
        return account != null;
    }

    /** getSignInAccount: null when the sign-in failed. */
    public GoogleSignInAccount b() {
        return account;
    }
}
