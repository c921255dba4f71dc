/*
 * Reacts to device-scan events for SetupActivity: it stores found devices and refreshes the nearby
 * list, reports scan failures with a DEVICE_SCAN retry, opens the connecting page for a found
 * device, returns to MAC entry with an error when the MAC search fails, and finishes the activity
 * on request.
 */
package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

import java.util.List;
import java.util.logging.Level;

/**
 * Implementation of the {@link DeviceScanListener} interface for {@link SetupActivity}.
 */
public final class DeviceScanCallbacks implements DeviceScanListener {

    private final SetupActivity activity;

    @Override
    public final void onDevicesFound(List<DiscoveredDevice> devices) {
        activity.devices = devices;
        // The second argument stays true until ShowDevicesRunnable sets scanTimedOut; after that,
        // each update passes false.
        activity.updateNearbyDevices(devices, !activity.scanTimedOut);
    }

    @Override
    public final void onDeviceScanFailed(Exception e) {
        SetupActivity.log.at(Level.SEVERE).withCause(e)
                .withInjectedLogSite("com/google/android/things/companion/app/setup/SetupActivity$2", "onFailedToScanNearbyDevices", 441,
                "SetupActivity.java").log("Failed to scan nearby devices");
        // Redraws with the last stored list rather than an empty one, passing false.
        activity.updateNearbyDevices(activity.devices, false);
        activity.showError(R.string.setup_error_description_device_discovery);
        activity.setRetryEnabled(true);
        activity.retryRunnable = activity.retryRunnables.get("DEVICE_SCAN");
    }

    @Override
    public final void onDeviceFound(DiscoveredDevice device) {
        activity.showPage(activity.createConnectingDevicePage(device.name));
    }

    @Override
    public final void onDeviceNotFoundByMacAddress(String macAddress) {
        SetupActivity.log.at(Level.SEVERE)
                .withInjectedLogSite("com/google/android/things/companion/app/setup/SetupActivity$2", "onFailedToFindDevice", 455,
                "SetupActivity.java").log("Failed to find device by mac address");
        // replacePage must run first so that the current page is the MAC entry fragment before the
        // cast below.
        activity.replacePage(new MacEntryPageFactory());
        ((MacEntryFragment) activity.pageStack.getCurrentPage()).showRetryError();
    }

    @Override
    public final void onFinishRequested() {
        activity.finish();
    }

    public DeviceScanCallbacks(SetupActivity activity) {
        this.activity = activity;
    }
}
