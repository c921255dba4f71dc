/*
 * When Wi-Fi provisioning fails, the machine returns to connected and this reports the stored
 * error to the UI.
 */
package unnamed;

final class WifiProvisionFailedListener implements TransitionAction {
  private final DeviceSetupStateMachine machine;

  WifiProvisionFailedListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    machine.uiCallback.onWifiSetupFailed(setupState.error);
  }
}
