package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.OnWifiNetworkScanResultParams;

/**
 * Holds a new OnWifiNetworkScanResultParams instance.
 */
public final class WifiScanResultHolder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final OnWifiNetworkScanResultParams result = new OnWifiNetworkScanResultParams();
}
