// Stand-in for Google Play services' ConnectionResult (why an API client failed to connect).
package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * A failed connection's code and, when the user can fix it, the activity that does so; callers
 * check {@link #a()} before they start {@link #c}.
 */
public final class ConnectionResult {
    private final int statusCode;
    /** The resolution activity, or null. */
    public final PendingIntent c;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.c = resolution;
    }

    /** hasResolution: a failure that comes with an activity to fix it. */
    public boolean a() {
        return statusCode != 0 && c != null;
    }
}
