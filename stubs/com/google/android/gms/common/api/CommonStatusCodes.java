// Stand-in for Google Play services' CommonStatusCodes.
package com.google.android.gms.common.api;

/**
 * The status codes shared by the Play services APIs, and their names for log messages. API-specific
 * code classes extend it and fall back to {@link #getStatusCodeString} for the shared codes.
 */
public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int ERROR = 13;

    protected CommonStatusCodes() {
    }

    /** Returns the name of a shared status code, for logging. */
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS:
                return "SUCCESS";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case ERROR:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            // The library names many more shared codes and declares constants for them; this stub
            // has only SUCCESS and ERROR, so other library codes end up here.
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
