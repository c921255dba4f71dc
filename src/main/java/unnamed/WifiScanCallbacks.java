package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

import java.util.List;
import java.util.logging.Level;

/**
 * Implementation of the {@link WifiScanListener} interface for {@link SetupActivity}.
 */
public final class WifiScanCallbacks implements WifiScanListener {
    private final SetupActivity activity;

    @Override
    public final void onWifiNetworksFound(List<WifiNetworkConfig> networks) {
        // Stored first, so the list passed to the adapter below and any later read see the new
        // results.
        activity.networks = networks;
        // The Wi-Fi page is shown only when it is not already current, so repeated results do not
        // push it again.
        if (!"WifiListPage".equals(activity.pageStack.getCurrentPageKey())) {
            activity.showPage(SetupActivity.createWifiSetupPage());
        }

        // Hand the networks to the WifiList fragment.
        final List<WifiNetworkConfig> networkList = activity.networks;

        // Updating the displayed list should only occur when we are on the Wi-Fi network selection
        // page of the set up wizard.
        final WizardPage currentPage = activity.pageStack.getCurrentPage();
        // If the current page is not a WifiListFragment, the networks are stored but not
        // displayed.
        if (currentPage instanceof WifiListFragment) {
            ((WifiListFragment) currentPage).adapter.setNetworks(networkList);
        }
    }

    @Override
    public final void onWifiScanFailed(Exception e) {
        SetupActivity.log.at(Level.SEVERE).withCause(e)
                .withInjectedLogSite("com/google/android/things/companion/app/setup/SetupActivity$4", "onFailedToScanWifiNetworks", 517,
                "SetupActivity.java").log("Failed to scan for Wi-Fi networks");
        activity.showStatus(activity.getString(R.string
                .setup_status_wifi_discovery_error), null, false);
        activity.showError(R.string.setup_error_description_device_discovery);
        activity.setRetryEnabled(true);
        // The retry reruns ScanWifiAction, which shows the loading status and scans again.
        activity.retryRunnable = activity.retryRunnables.get("WIFI_SCAN");
    }

    public WifiScanCallbacks(SetupActivity activity) {
        this.activity = activity;
    }
}
