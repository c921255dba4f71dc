package unnamed;

/**
 * Discovery callback for scans by MAC address: each found device whose name contains the entered
 * address is stored in the setup state and sent as DEVICE_FOUND; lost devices are ignored.
 */
final class TargetConnectCallback implements DeviceScanCallback {

  private final DeviceSetupStateMachine machine;

    TargetConnectCallback(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onDeviceFound(DiscoveredDevice endpoint) {
    if (endpoint.name.contains(machine.macAddress)) {
      machine.data.device = endpoint;
      machine.handleEvent(SetupEvent.DEVICE_FOUND, endpoint);
    }
  }

  @Override
  public void onDeviceLost(DiscoveredDevice endpoint) {}
}
