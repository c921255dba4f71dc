/*
 * On a device found by name, tells the UI about it and starts connecting, and connectToTarget also
 * arms the connection timeout.
 */
package unnamed;

final class DeviceFoundListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  DeviceFoundListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    final DiscoveredDevice device = (DiscoveredDevice) param;
    machine.uiCallback.onDeviceFound(device);
    machine.connectToTarget(device);
  }
}
