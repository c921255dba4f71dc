/*
 * On a requested disconnect, asks the connection manager to drop its connected device and then
 * clears the device from the setup state passed in.
 */
package unnamed;

final class DisconnectListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  DisconnectListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    machine.client.disconnect(machine.client.connectedDevice, machine.connectionCallback, null);
    setupState.device = null;
  }
}
