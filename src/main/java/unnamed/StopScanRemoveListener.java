package unnamed;

/**
 * Stops the device scan on a stop request while idle.
 */
final class StopScanRemoveListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  StopScanRemoveListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object ignored) {
    // The machine stays idle, and the scan by MAC address is not stopped here.
    machine.client.stopDiscovery(machine.deviceScanCallback);
  }
}
