/*
 * Runs when a connection by name fails, passing the device and error from the setup state to the
 * UI callback.
 */
package unnamed;

final class ConnectByNameFailedListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ConnectByNameFailedListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    machine.uiCallback.onDeviceConnectionFailed(setupState.device, setupState.error);
  }
}
