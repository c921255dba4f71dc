package unnamed;

import com.google.android.gms.smartdevice.wifi.ConnectToWifiNetworkRequest;

/**
 * Holds a new ConnectToWifiNetworkRequest instance.
 */
public final class ConnectToWifiNetworkRequestBuilder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final ConnectToWifiNetworkRequest request = new ConnectToWifiNetworkRequest();
}
