/*
 * Delayed check on the Wi-Fi scan. It fails the scan with a TimeoutException only if no networks
 * have arrived and the machine is still in its scanning state.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

final class WifiScanTimeoutTask implements Runnable {
  private final WifiScanStartListener startListener;
  private final SetupState state;

  WifiScanTimeoutTask(WifiScanStartListener startListener, SetupState state) {
    this.startListener = startListener;
    this.state = state;
  }

  @Override
  public final void run() {
    // A null or empty list both count as no result. If networks have arrived or the state has
    // changed, the task does nothing.
    if ((state.networks == null || state.networks.isEmpty())
        && startListener.machine.scanningWifiState.equals(startListener.machine.currentState)) {
      state.error = new TimeoutException();
      startListener.machine.handleEvent(SetupEvent.WIFI_SCAN_FAILED);
    }
  }
}
