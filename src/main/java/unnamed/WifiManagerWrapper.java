/*
 * Holds the system WifiManager and adapts two results: a null network list becomes an empty one,
 * and a boolean enable result becomes an id or -1.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.List;

/** The device's WifiManager, with the two calls whose results the connector cannot take raw. */
public final class WifiManagerWrapper {
    public static final String TAG = "WifiManagerWrapper";

    public final WifiManager wifiManager;

    public WifiManagerWrapper(Context context) {
        this.wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Never null: the caller iterates the list, and WifiManager gives null when Wi-Fi is off. */
    @SuppressWarnings("deprecation")
    public List<WifiConfiguration> getConfiguredNetworks() {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        // The empty list is immutable, so callers may only read it.
        return networks == null ? Collections.<WifiConfiguration>emptyList() : networks;
    }

    /** Returns the network id when enabled, else -1, the connector's failure value. */
    @SuppressWarnings("deprecation")
    public int enableNetwork(int netId, boolean disableOthers) {
        // enableNetwork(12, true) returns 12 on success and -1 on failure; a netId of -1 passed in
        // comes back as -1 either way.
        return wifiManager.enableNetwork(netId, disableOthers) ? netId : -1;
    }
}
