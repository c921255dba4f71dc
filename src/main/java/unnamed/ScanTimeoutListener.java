package unnamed;

/**
 * Stops the scan by MAC address and reports that no device was found.
 */
final class ScanTimeoutListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ScanTimeoutListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object ignored) {
    // Only the scan-by-MAC discovery is stopped; the general device scan is left as it is.
    machine.client.stopDiscovery(machine.targetCallback);
    machine.uiCallback.onDeviceNotFoundByMacAddress(machine.macAddress);
  }
}
