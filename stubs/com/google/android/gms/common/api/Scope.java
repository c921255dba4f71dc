// Stand-in for Google Play services' Scope (an OAuth scope asked for at sign-in).
package com.google.android.gms.common.api;

/** One OAuth scope, named by its URI; the stand-in sign-in fetches no token, so it is not kept. */
public final class Scope {

    public Scope(String scopeUri) {
    }
}
