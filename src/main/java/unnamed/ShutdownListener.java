/*
 * SHUTDOWN action registered on every state: stops both discovery callbacks and disconnects the
 * device the connection manager holds, if it holds one.
 */
package unnamed;

final class ShutdownListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ShutdownListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object ignored) {
    machine.client.stopDiscovery(machine.deviceScanCallback);
    machine.client.stopDiscovery(machine.targetCallback);
    if (machine.client.connectedDevice != null) {
      machine.client.disconnect(machine.client.connectedDevice,
          machine.connectionCallback,
          null);
    }
  }
}
