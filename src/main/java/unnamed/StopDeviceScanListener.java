/*
 * Transition action that ignores its argument and stops the client's discovery for the machine's
 * device scan callback.
 */
package unnamed;

/**
 * A stop request during a device scan stops only the general discovery.
 */
final class StopDeviceScanListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  StopDeviceScanListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object ignored) {
    machine.client.stopDiscovery(machine.deviceScanCallback);
  }
}
