// Stand-in for Nearby Connections' Strategy (the connection topology asked for at discovery).
package com.google.android.gms.nearby.connection;

/** A topology for discovery and connections; the app only ever asks for {@link #a}. */
public final class Strategy {
    /** The one strategy the app uses. */
    public static final Strategy a = new Strategy();

    private Strategy() {
    }
}
