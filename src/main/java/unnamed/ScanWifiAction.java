/*
 * Retry action stored under WIFI_SCAN in SetupActionMap; it shows the loading-Wi-Fi status and
 * starts a Wi-Fi scan with zero start time and a 30000 ms timeout.
 */
package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

final class ScanWifiAction implements Runnable {
    private final SetupActionMap map;

    @Override
    public final void run() {
        SetupActivity activity = map.activity;
        activity.showStatus(activity.getString(R.string
                .setup_status_loading_wifi), null, true);
        activity.deviceManager.startWifiScan(0L,
                30000L);
    }

    ScanWifiAction(SetupActionMap map) {
        this.map = map;
    }
}
