/*
 * Maps the three Nearby Connections codes defined here to their constant names for log output.
 * Every other code goes to CommonStatusCodes, so one call names both kinds of code. The class
 * carries only constants and static members.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * The Nearby Connections status codes the setup service translates, and their names for log
 * messages; the shared codes are named by {@link CommonStatusCodes}.
 */
public final class NearbyConnectionsStatusCodes extends CommonStatusCodes {
    public static final int STATUS_ALREADY_CONNECTED_TO_ENDPOINT = 8003;
    public static final int STATUS_NOT_CONNECTED_TO_ENDPOINT = 8005;
    public static final int STATUS_ENDPOINT_UNKNOWN = 8011;

    /**
     * Private, so the class is never instantiated and is used only through its static members.
     */
    private NearbyConnectionsStatusCodes() {
    }

    /** Returns the name of a status code, for logging. */
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case STATUS_ALREADY_CONNECTED_TO_ENDPOINT:
                return "STATUS_ALREADY_CONNECTED_TO_ENDPOINT";
            case STATUS_NOT_CONNECTED_TO_ENDPOINT:
                return "STATUS_NOT_CONNECTED_TO_ENDPOINT";
            case STATUS_ENDPOINT_UNKNOWN:
                return "STATUS_ENDPOINT_UNKNOWN";
            default:
                // Any code other than the three above, whether common or unknown, gets whatever
                // CommonStatusCodes returns for it.
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
