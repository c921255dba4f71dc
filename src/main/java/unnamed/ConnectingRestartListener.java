/*
 * Handles a device scan request made while connecting: the machine goes to idle, and this resends
 * SCAN_DEVICES, which idle maps to a new device scan.
 */
package unnamed;

final class ConnectingRestartListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ConnectingRestartListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object ignored) {
    machine.handleEvent(SetupEvent.SCAN_DEVICES);
  }
}
