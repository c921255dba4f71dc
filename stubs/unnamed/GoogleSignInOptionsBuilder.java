// Stand-in for Google Play services' GoogleSignInOptions.Builder.
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * Builds sign-in options. The stand-in sign-in fetches no token and reads no profile beyond the
 * account name, so what the caller asks for here does not change the options it gets.
 */
public final class GoogleSignInOptionsBuilder {

    /**
     * The given options are not copied, unlike Play services, whose builder starts from them.
     */
    public GoogleSignInOptionsBuilder(GoogleSignInOptions options) {
    }

    /** requestEmail. */
    public GoogleSignInOptionsBuilder requestEmail() {
        return this;
    }

    /** requestProfile. */
    public GoogleSignInOptionsBuilder requestProfile() {
        return this;
    }

    /** requestScopes. */
    public GoogleSignInOptionsBuilder requestScopes(Scope scope) {
        return this;
    }

    /** build. */
    public GoogleSignInOptions build() {
        return new GoogleSignInOptions();
    }
}
