/*
 * Stops the discovery that was started for a scan by MAC address when that scan is cancelled.
 */
package unnamed;

final class StopScanListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  StopScanListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object ignored) {
    machine.client.stopDiscovery(machine.targetCallback);
  }
}
