package unnamed;

/**
 * Starts a Wi-Fi network scan on the connected device. It builds a provisioning client that
 * matches the connection manager's transport and stores it on the machine. It sends the scan
 * result to the machine's Wi-Fi scan callback and arms a scan timeout.
 */
final class WifiScanStartListener implements TransitionAction {
  public final DeviceSetupStateMachine machine;

  WifiScanStartListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    SetupState setupState = (SetupState) param;
    ConnectionManager client = machine.client;
    DiscoveredDevice device = machine.client.connectedDevice;
    WifiProvisioningClient provisioner;
    // Picks the provisioning client that matches the connection backend.
    if (client.transport instanceof NearbySetupTransport) {
      NearbySetupTransport backend = (NearbySetupTransport) client.transport;
      // The real backend wraps the transport's client together with the connected device's info.
      provisioner = new WifiProvisioningClient(backend.client, device.info);
    } else if (client.transport instanceof FakeDeviceTransport) {
      FakeDeviceTransport backend = (FakeDeviceTransport) client.transport;
      // A fake backend must serve setup boards (type zero) to build a provisioner; others throw.
      if (backend.boardType != 0) {
        throw new IllegalStateException("Incorrect usage of WifiProvisioner.");
      }
      // The fake provider reaches an endpoint created from the connected device's endpoint id and
      // runs on the fake transport's executor.
      provisioner = new FakeNetworkProvider(
          new SetupClient(backend.context), FakeDeviceTransport.createEndpoint(device.endpointId),
          FakeDeviceTransport.EXECUTOR);
    } else {
      provisioner = null;
    }
    machine.provisioner = provisioner;
    machine.provisioner.scanWifiNetworks().addOnCompleteListener(machine.wifiScanCallback);
    // Posted only if timeoutMillis is positive, and postAfterDelay then zeroes it.
    machine.postAfterDelay(new WifiScanTimeoutTask(this, setupState));
  }
}
