package unnamed;

/**
 * Reports a failed general device scan to the UI with the stored error.
 */
final class ScanFailedErrorListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ScanFailedErrorListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    machine.uiCallback.onDeviceScanFailed(setupState.error);
  }
}
