/*
 * After the device drops while connected, reports the device still held in the setup state to the
 * UI.
 */
package unnamed;

final class DisconnectedListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  DisconnectedListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    machine.uiCallback.onDeviceDisconnected(setupState.device);
  }
}
