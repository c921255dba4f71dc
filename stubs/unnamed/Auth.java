// Stand-in for Google Play services' Auth.GoogleSignInApi: sign-in through the account chooser.
package unnamed;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The Google sign-in API. There is no Play services here to sign in with, so the sign-in activity
 * is the framework's account chooser: the account the user picks there is the signed-in account,
 * and a cancelled chooser is a failed sign-in.
 */
public final class Auth {
    /** The one sign-in API object. */
    public static final Auth GoogleSignInApi = new Auth();

    /** The key an API client is built with for sign-in. */
    public static final Object GOOGLE_SIGN_IN_API = new Object();

    /** Google accounts are the ones a Google sign-in offers. */
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private Auth() {
    }

    /**
     * The activity to start for a result; its result goes to
     * {@link #getSignInResultFromIntent(Intent)}.
     */
    public Intent getSignInIntent(GoogleApiClient client) {
        // The client is ignored, unlike Play services, which takes the sign-in options from the
        // client it is given.
        return AccountManager.newChooseAccountIntent(
                null, null, new String[] {GOOGLE_ACCOUNT_TYPE}, null, null, null, null);
    }

    /**
     * getSignInResultFromIntent: the chooser's result data carries the picked account's name, a
     * cancelled chooser returns none.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null || name.isEmpty()) {
            return new GoogleSignInResult(null);
        }
        // The framework gives only the account name; it serves as id and display name too.
        return new GoogleSignInResult(new GoogleSignInAccount(name, name, name, null));
    }
}
