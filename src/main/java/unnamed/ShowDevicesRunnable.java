package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

/**
 * If the list of nearby devices is not empty, shows the devices and marks the scan as timed out.
 */
public final class ShowDevicesRunnable implements Runnable {
    private final SetupActivity activity;

    @Override
    public final void run() {
        SetupActivity fragment = activity;

        // An empty list changes nothing: scanTimedOut stays false, and later results keep passing
        // true to updateNearbyDevices.
        if (!fragment.devices.isEmpty()) {
            // Found devices, so show them.
            fragment.updateNearbyDevices(fragment.devices, false);
            // From now on, DeviceScanCallbacks.onDevicesFound passes false to updateNearbyDevices.
            fragment.scanTimedOut = true;
        }
    }

    public ShowDevicesRunnable(SetupActivity activity) {
        this.activity = activity;
    }
}
