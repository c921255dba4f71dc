/*
 * Transition action that reports a SetupState's error to the machine's uiCallback as a Wi-Fi scan
 * failure.
 */
package unnamed;

final class WifiScanFailedListener implements TransitionAction {
  private final DeviceSetupStateMachine machine;

  WifiScanFailedListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public final void onTransition(Object result) {
    // Forwards whatever error the state holds, which may be null.
    SetupState setupState = (SetupState) result;

    // A null payload passes the cast and fails here.
    this.machine.uiCallback.onWifiScanFailed(setupState.error);
  }
}
