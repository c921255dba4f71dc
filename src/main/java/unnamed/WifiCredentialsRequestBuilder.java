package unnamed;

import com.google.android.gms.smartdevice.wifi.GetWifiCredentialsRequest;

/**
 * Holds a new GetWifiCredentialsRequest instance.
 */
public final class WifiCredentialsRequestBuilder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final GetWifiCredentialsRequest request = new GetWifiCredentialsRequest();
}
