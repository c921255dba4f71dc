package unnamed;

/**
 * A stop request during a scan by MAC address stops only that discovery.
 */
final class StopScanListener implements SuccessCallback {

  private final DeviceSetupStateMachine machine;

  StopScanListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onSuccess(Object ignored) {
    machine.client.stopDiscovery(machine.targetCallback);
  }
}
