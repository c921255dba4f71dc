/*
 * Transition action given a SetupState: it stops a discovery, then tells the UI the state's device
 * connected.
 */
package unnamed;

/**
 * Handles a successful connection to a device chosen from the scan list, then tells the UI.
 */
final class ConnectToDeviceSuccessListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ConnectToDeviceSuccessListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    // Stops the device scan.
    machine.client.stopDiscovery(machine.deviceScanCallback);
    machine.uiCallback.onDeviceConnected(setupState.device);
  }
}
