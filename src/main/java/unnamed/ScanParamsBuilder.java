package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ScanForWifiNetworksParams;

/**
 * Holds a new ScanForWifiNetworksParams instance.
 */
public final class ScanParamsBuilder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final ScanForWifiNetworksParams params = new ScanForWifiNetworksParams();
}
