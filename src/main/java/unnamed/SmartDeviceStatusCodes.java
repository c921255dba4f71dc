package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Status codes used by the smart device APIs.
 */
public final class SmartDeviceStatusCodes extends CommonStatusCodes {
    /**
     * Returns the name of the given status code.
     */
    public static String getStatusCodeString(int statusCode) {
        // Only 10500 and 10600 to 10602 are named here. Every other code falls through to the
        // shared lookup.
        switch (statusCode) {
            case 10600:
                return "CREDENTIALS_MISSING";
            case 10601:
                return "UNSUPPORTED_NETWORK_SECURITY";
            case 10602:
                return "NETWORK_NOT_FOUND";
            case 10500:
                return "SERVER_ERROR";
            default:
                return SafeParcelReader.getStatusCodeString(statusCode);
        }
    }
}
