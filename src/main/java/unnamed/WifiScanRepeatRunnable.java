/*
 * Delayed task that sends SCAN_WIFI again to repeat a Wi-Fi network scan.
 */
package unnamed;

final class WifiScanRepeatRunnable implements Runnable {

  private final WifiScanResultCallback parent;

  WifiScanRepeatRunnable(WifiScanResultCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.machine.handleEvent(SetupEvent.SCAN_WIFI);
  }
}
