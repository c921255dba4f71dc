package unnamed;

/**
 * Stops the device scan on a stop request while idle.
 */
final class StopScanRemoveListener implements SuccessCallback {

  private final DeviceSetupStateMachine machine;

  StopScanRemoveListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onSuccess(Object ignored) {
    // The machine stays idle, and the scan by MAC address is not stopped here.
    machine.client.stopDiscovery(machine.deviceScanCallback);
  }
}
