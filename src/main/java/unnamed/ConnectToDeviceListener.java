/*
 * Starts a connection to the device held in the setup state that is passed as the transition
 * parameter.
 */
package unnamed;

final class ConnectToDeviceListener implements TransitionAction {
  private final DeviceSetupStateMachine machine;

  ConnectToDeviceListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    machine.connectToTarget(setupState.device);
  }
}
