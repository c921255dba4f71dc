/*
 * When the device drops during a Wi-Fi scan, reports the device held in the setup state to the UI.
 */
package unnamed;

final class ScanWifiDisconnectListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ScanWifiDisconnectListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object data) {
    SetupState setupState = (SetupState) data;
    machine.uiCallback.onDeviceDisconnected(setupState.device);
  }
}
