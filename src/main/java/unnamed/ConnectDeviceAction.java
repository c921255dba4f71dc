/*
 * Retry action stored under CONNECT_TO_DEVICE in SetupActionMap: when a device is still connected,
 * it shows a discovering status and reconnects, either directly or by searching for the entered
 * MAC address, depending on useOldDeviceScanFlow.
 */
package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

final class ConnectDeviceAction implements Runnable {
    private final SetupActionMap map;

    @Override
    public final void run() {
        SetupActivity activity = map.activity;
        DiscoveredDevice device = activity.deviceManager.getConnectedDevice();
        // With no connected device, run does nothing at all.
        if (device != null) {
            activity.showStatus(activity.getString(R.string
                    .setup_status_discovering_device), device.name, true);
            if (activity.useOldDeviceScanFlow) {
                activity.deviceManager.connectToDevice(device,
                        30000L);
            } else {
                activity.deviceManager.findDeviceByMacAddress(activity.enteredMacAddress,
                        30000L);
            }
        }
    }

    ConnectDeviceAction(SetupActionMap map) {
        this.map = map;
    }
}
