/*
 * A WifiProvisioningClient that answers scans and connects with fixed results. Scans return
 * FAKE_NETWORKS through a task run on the given executor. Connects return an already-completed
 * task at once and report success through the callback four seconds later on the same executor.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FakeNetworkProvider extends WifiProvisioningClient {
    /**
     * Five fixed, immutable entries shared by every instance; FakeNetworksCallable returns this
     * same list.
     */
    public static final ImmutableList<WifiNetworkConfig> FAKE_NETWORKS = ImmutableList.of(
            WifiNetworkConfig.of("fake-wifi-open-5g", 1),
            WifiNetworkConfig.of("fake-wifi-open-2g", 1),
            WifiNetworkConfig.of("fake-wifi-wpa-5g", 2),
            WifiNetworkConfig.of("fake-wifi-wpa-2g", 2),
            WifiNetworkConfig.of("fake-wifi-broken", 1)
    );

    private final ScheduledExecutorService executor;

    public FakeNetworkProvider(SetupClient initiator, RemoteEndpoint device, ScheduledExecutorService executor) {
        super(initiator, device);
        this.executor = executor;
    }

    @Override
    public final Task<List<WifiNetworkConfig>> scanWifiNetworks() {
        // The executor runs FakeNetworksCallable, and the returned task resolves to FAKE_NETWORKS.
        return NearbySetupUtils.runOnExecutor(executor, FakeNetworksCallable.INSTANCE);
    }

    // Reports a successful connection to any network after four seconds.
    @SuppressLint({"RestrictedApi"})
    @Override
    public final Task<Void> connectToWifiNetwork(WifiNetworkConfig config, String password, final WifiProvisioningCallback callback) {
        // password is never used, so any password is accepted.
        final WifiNetworkConfig connectedConfig = config;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                callback.onConnectionResult(connectedConfig, new WifiConnectionStatus(true, true, "127.0.0.1", 1));
            }
        };
        executor.schedule(runnable, 4L, TimeUnit.SECONDS);
        // The returned task completes with null before the callback fires, so callers learn the
        // outcome only through the callback.
        return NearbySetupUtils.taskWithResult((Void) null);
    }
}
