package unnamed;

/**
 * Connect request made during a device scan; the scan keeps running until the connection succeeds.
 */
final class IdleConnectListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  IdleConnectListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    machine.connectToTarget(setupState.device);
  }
}
