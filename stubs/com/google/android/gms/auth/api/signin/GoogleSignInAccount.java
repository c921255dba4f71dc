// Stand-in for Google Play services' GoogleSignInAccount (the account a sign-in returned).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/** The signed-in account as the sign-in code stores it. */
public final class GoogleSignInAccount {
    /** The account id. */
    public final String id;
    /** The account's e-mail address, which is its name on the phone. */
    public final String email;
    /** The name to show. */
    public final String displayName;
    /** The photo, or null. */
    public final Uri photoUrl;

    /**
     * The library class has no public constructor and exposes these values through getters, not
     * public fields.
     */
    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }
}
