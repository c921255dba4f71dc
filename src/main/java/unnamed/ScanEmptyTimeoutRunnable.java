package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * Delayed check from ScanDevicesListener: if the scan has found no device when it runs, it stores
 * a TimeoutException and sends DEVICE_SCAN_FAILED.
 */
final class ScanEmptyTimeoutRunnable implements Runnable {

  private final SetupState state;
  private final ScanDevicesListener scanListener;

  ScanEmptyTimeoutRunnable(ScanDevicesListener scanListener, SetupState state) {
    this.scanListener = scanListener;
    this.state = state;
  }

  @Override
  public void run() {
    if (state.foundDevices.isEmpty()) {
      state.error = new TimeoutException();
      scanListener.machine.handleEvent(SetupEvent.DEVICE_SCAN_FAILED);
    }
  }
}
