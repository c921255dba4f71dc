/*
 * Moves SetupActivity between pages on Wi-Fi setup events: a granted permission opens the
 * connecting page, a denial puts the Wi-Fi setup page in place of the current one, success shows
 * an all-set status and schedules SetupStartRunnable, and failure logs and shows an error status.
 */
package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

import java.util.logging.Level;

/**
 * Implementation of the {@link WifiSetupListener} interface for {@link SetupActivity}.
 */
public final class WifiSetupCallbacksAdapter implements WifiSetupListener {
    public final SetupActivity activity;

    @Override
    public final void onWifiPermissionGranted() {
        activity.showPage(activity.createConnectingToWifiPage());
    }

    @Override
    public final void onWifiPermissionDenied() {
        activity.replacePage(SetupActivity.createWifiSetupPage());
    }

    @Override
    public final void onWifiConnected(WifiNetworkConfig network) {
        // Kept as pendingNetwork on the activity; this method does not hand the network to
        // SetupStartRunnable directly.
        activity.pendingNetwork = network;
        activity.showPage(new StatusPageFactory("SetupStatusPageConnectedToWifi", activity.getString
                (R.string.setup_status_texts_all_set), null, activity.getString(R.string
                .setup_status_texts_all_set), false));
        // Keep the success screen up for a while before moving on.
        activity.handler.postDelayed(new SetupStartRunnable(this),
                SetupActivity.SHORT_DELAY_MILLIS);
    }

    @Override
    public final void onWifiSetupFailed(Exception e) {
        SetupActivity.log.at(Level.SEVERE).withCause(e)
                .withInjectedLogSite("com/google/android/things/companion/app/setup/SetupActivity$5", "onFailedToSetupWiFi", 549,
                "SetupActivity.java").log("Failed to setup Wi-Fi");
        // Unlike the scan and connection failures, no retry runnable is set here and retry is not
        // enabled.
        activity.showStatus(activity.getString(R.string
                .setup_status_connect_wifi_error), activity.getString(R.string
                .setup_error_description_connect_wifi), false);
    }

    public WifiSetupCallbacksAdapter(SetupActivity activity) {
        this.activity = activity;
    }
}
