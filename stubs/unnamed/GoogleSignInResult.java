// Stand-in for Google Play services' GoogleSignInResult.
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** The outcome of one sign-in: the account, or null when it failed or was cancelled. */
public final class GoogleSignInResult {
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /** isSuccess. */
    public boolean isSuccess() {
        // Play services judges by status; here, by account alone.
        return account != null;
    }

    /** getSignInAccount: null when the sign-in failed. */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
