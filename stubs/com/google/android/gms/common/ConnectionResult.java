// Stand-in for Google Play services' ConnectionResult (why an API client failed to connect).
package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * A failed connection's code and, when the user can fix it, the activity that does so; callers
 * check {@link #hasResolution()} before they start {@link #resolution}.
 */
public final class ConnectionResult {
    /**
     * The library exposes this code through getErrorCode(), which this stub lacks.
     */
    private final int statusCode;
    /** The resolution activity, or null. */
    public final PendingIntent resolution;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    /** hasResolution: a failure that comes with an activity to fix it. */
    public boolean hasResolution() {
        return statusCode != 0 && resolution != null;
    }
}
