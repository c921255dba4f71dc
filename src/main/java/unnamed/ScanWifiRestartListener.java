/*
 * A device scan request during a Wi-Fi scan moves the machine to idle, and this resends
 * SCAN_DEVICES to begin the device scan.
 */
package unnamed;

final class ScanWifiRestartListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ScanWifiRestartListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object ignored) {
    machine.handleEvent(SetupEvent.SCAN_DEVICES);
  }
}
