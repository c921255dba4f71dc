package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionRequestedParams;

/**
 * Holds a new OnConnectionRequestedParams instance.
 */
public final class WifiNetworkRequestedParamsHolder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final OnConnectionRequestedParams wifiNetworkRequestedParams = new OnConnectionRequestedParams();
}
