package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

/**
 * If the list of nearby devices is not empty, shows the devices and marks the scan as timed out.
 */
public final class ShowDevicesRunnable implements Runnable {
    private final SetupActivity activity;

    @Override
    public final void run() {
        // An empty list changes nothing: scanTimedOut stays false, and later results keep passing
        // true to updateNearbyDevices.
        if (!activity.devices.isEmpty()) {
            // Found devices, so show them.
            activity.updateNearbyDevices(activity.devices, false);
            // From now on, DeviceScanCallbacks.onDevicesFound passes false to updateNearbyDevices.
            activity.scanTimedOut = true;
        }
    }

    public ShowDevicesRunnable(SetupActivity activity) {
        this.activity = activity;
    }
}
