package unnamed;

/**
 * The device was lost during a Wi-Fi scan: the machine returns to idle and the UI is told.
 */
final class ScanWifiDisconnectListener implements SuccessCallback {

  private final DeviceSetupStateMachine machine;

  ScanWifiDisconnectListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onSuccess(Object param) {
    SetupState setupState = (SetupState) param;
    machine.uiCallback.onDeviceDisconnected(setupState.device);
  }
}
