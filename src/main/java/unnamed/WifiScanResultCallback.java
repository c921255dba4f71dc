package unnamed;

import java.util.List;

/**
 * Receives the Wi-Fi network scan result and drops it unless the machine is still scanning Wi-Fi,
 * so a result that arrives after a stop or disconnect does nothing.
 */
final class WifiScanResultCallback implements OnCompleteListener<List<WifiNetworkConfig>> {

  public final DeviceSetupStateMachine machine;

  WifiScanResultCallback(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onComplete(Task<List<WifiNetworkConfig>> task) {
    if (!machine.isInState(machine.scanningWifiState, "onComplete")) {
      return;
    }
    if (task.isSuccessful()) {
      // Sets the state directly instead of sending an event, so no transition action runs on the
      // way back to connected.
      machine.currentState = machine.connectedState;
      machine.data.networks = task.getResult();
      machine.uiCallback.onWifiNetworksFound(machine.data.networks);
      // A positive wifiRescanDelayMillis repeats the scan after that many milliseconds; for
      // example, 10000 sends SCAN_WIFI again 10 s later. STOP_SCAN zeroes it.
      if (machine.data.wifiRescanDelayMillis > 0) {
        machine.handler.postDelayed(new WifiScanRepeatRunnable(this), machine.data.wifiRescanDelayMillis);
      }
    } else {
      // A failure stores the exception, and the WIFI_SCAN_FAILED transition returns the machine to
      // connected.
      machine.data.error = task.getException();
      machine.handleEvent(SetupEvent.WIFI_SCAN_FAILED, machine.data);
    }
  }
}
