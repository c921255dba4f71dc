/*
 * Connects the device to the Wi-Fi network a request describes. The returned Task is already
 * complete. It builds a WifiConfiguration, reuses a saved network with a matching unquoted SSID or
 * adds a new one, and then enables it. Each failure completes the task with an ApiException
 * carrying a status code.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.smartdevice.wifi.ConnectToWifiNetworkRequest;
import com.google.android.gms.smartdevice.wifi.ConnectToWifiNetworkResponse;

import java.util.Iterator;

public final class WifiNetworkConnector {
    private final Context context;

    public WifiNetworkConnector(Context context) {
        this.context = context;
    }

    public final Task<ConnectToWifiNetworkResponse> connectToWifiNetwork(ConnectToWifiNetworkRequest request) {
        Checks.checkNotNull(request);
        TaskCompletionSource<ConnectToWifiNetworkResponse> source = new TaskCompletionSource<>();

        WifiConfiguration configuration;

        try {
            configuration = NearbySetupUtils.createWifiConfiguration(
                    request.securityType, request.ssid, request.password, request.hidden);
        } catch (UnsupportedOperationException exception) {
            // A security type the builder can't handle fails with status 10601, named
            // UNSUPPORTED_NETWORK_SECURITY in the status-code table.
            source.setException(new ApiException(new Status(10601)));
            return source.task;
        }

        WifiManagerWrapper wrapper = new WifiManagerWrapper(context);

        int addNetworkResponse = -1;

        Checks.checkNotNull(configuration);
        Checks.checkNotNull(configuration.SSID);
        String name = NearbySetupUtils.unquote(configuration.SSID);

        Iterator<WifiConfiguration> configuredNetworks = null;
        // With a null unquoted name the saved-network search is skipped, and addNetwork is called.
        if (name != null) {
            configuredNetworks = wrapper.getConfiguredNetworks().iterator();
        }

        WifiConfiguration foundNetwork = null;
        while(configuredNetworks != null && configuredNetworks.hasNext()) {
            WifiConfiguration config = configuredNetworks.next();
            String configuredSsid = NearbySetupUtils.unquote(config.SSID);
            // Both sides are unquoted before comparing, and the first saved network with an equal
            // name wins.
            if (configuredSsid != null && configuredSsid.equals(name)) {
                foundNetwork = config;
                break;
            }
        }

        if (foundNetwork != null) {
            addNetworkResponse = foundNetwork.networkId;
        }
        // -1 marks "no network id"; a found id means addNetwork is not called.
        if (addNetworkResponse != -1) {
            Log.w(WifiManagerWrapper.TAG, "Network already exists, connecting.");
        }

        if (addNetworkResponse == -1) {
            addNetworkResponse = wrapper.wifiManager.addNetwork(configuration);
        }

        int result;

        if (addNetworkResponse == -1) {
            Log.e(WifiManagerWrapper.TAG,
                    "Could not create/add network configuration for " + configuration.SSID);
            result = -1;
        } else {
            result = wrapper.enableNetwork(addNetworkResponse, true);
        }

        if (result == -1) {
            // A failed add and a failed enable both end with status 8.
            source.setException(new ApiException(new Status(8)));
        } else {
            source.setResult(new ConnectToWifiNetworkResponse());
        }
        return source.task;
    }
}
