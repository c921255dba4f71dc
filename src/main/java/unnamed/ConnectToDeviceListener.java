package unnamed;

/**
 * Connect request from idle; the device comes from the setup state.
 */
final class ConnectToDeviceListener implements SuccessCallback {
  private final DeviceSetupStateMachine machine;

  ConnectToDeviceListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onSuccess(Object param) {
    SetupState setupState = (SetupState) param;
    machine.connectToTarget(setupState.device);
  }
}
