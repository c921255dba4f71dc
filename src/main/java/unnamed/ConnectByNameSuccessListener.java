/*
 * Transition action given a SetupState: it stops the discovery registered under the machine's
 * targetCallback, then reports the state's device to the UI as connected.
 */
package unnamed;

/**
 * Connected after a scan by MAC address: stops that discovery, then tells the UI.
 */
final class ConnectByNameSuccessListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ConnectByNameSuccessListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    // The parameter must be a SetupState, or the cast throws ClassCastException.
    SetupState setupState = (SetupState) param;
    machine.client.stopDiscovery(machine.targetCallback);
    machine.uiCallback.onDeviceConnected(setupState.device);
  }
}
