package unnamed;

/**
 * A device matching the entered address was found: the UI is told first, then a connection is
 * made.
 */
final class DeviceFoundListener implements SuccessCallback {

  private final DeviceSetupStateMachine machine;

  DeviceFoundListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onSuccess(Object param) {
    final DiscoveredDevice device = (DiscoveredDevice) param;
    machine.uiCallback.onDeviceFound(device);
    machine.connectToTarget(device);
  }
}
