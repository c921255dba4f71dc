/*
 * After a device list scan fails, passes the error stored in the setup state to the UI callback.
 */
package unnamed;

final class ScanFailedErrorListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ScanFailedErrorListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object data) {
    SetupState setupState = (SetupState) data;
    machine.uiCallback.onDeviceScanFailed(setupState.error);
  }
}
