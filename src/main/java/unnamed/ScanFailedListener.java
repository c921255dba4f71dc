/*
 * After a scan by MAC address fails, passes the error stored in the setup state to the UI
 * callback.
 */
package unnamed;

final class ScanFailedListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ScanFailedListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object data) {
    SetupState setupState = (SetupState) data;
    machine.uiCallback.onDeviceScanFailed(setupState.error);
  }
}
