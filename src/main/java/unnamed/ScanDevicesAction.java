/*
 * Retry action stored under DEVICE_SCAN in SetupActionMap; running it restarts the activity's
 * device scan.
 */
package unnamed;

final class ScanDevicesAction implements Runnable {
    private final SetupActionMap map;

    @Override
    public final void run() {
        map.activity.restartScan();
    }

    ScanDevicesAction(SetupActionMap map) {
        this.map = map;
    }
}
