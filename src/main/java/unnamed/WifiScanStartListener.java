package unnamed;

/**
 * Starts a Wi-Fi scan on the connected device through a provisioning client built for the current
 * connection backend.
 */
final class WifiScanStartListener implements SuccessCallback {
  public final DeviceSetupStateMachine machine;

  WifiScanStartListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onSuccess(Object param) {
    SetupState setupState = (SetupState) param;
    ConnectionManager client = machine.client;
    DiscoveredDevice device = machine.client.connectedDevice;
    WifiProvisioningClient provisioner;
    // Picks the provisioning client that matches the connection backend.
    if (client.backend instanceof ClientBackend) {
      ClientBackend backend = (ClientBackend) client.backend;
      provisioner = new WifiProvisioningClient(backend.client, device.endpointId);
    } else if (client.backend instanceof ChannelBackend) {
      ChannelBackend backend = (ChannelBackend) client.backend;
      // A channel backend must be in state zero to build a provisioner; any other state throws.
      if (backend.state != 0) {
        throw new IllegalStateException("Incorrect usage of WifiProvisioner.");
      }
      provisioner = new ChannelProvisioningClient(
          new ChannelWrapper(backend.channel), ChannelBackend.toTarget(device.address),
          ChannelBackend.defaults);
    } else {
      provisioner = null;
    }
    machine.provisioner = provisioner;
    // Results go to wifiScanCallback, which ignores them unless the machine is still scanning
    // Wi-Fi.
    machine.provisioner.scanWifiNetworks().addOnCompleteListener(machine.wifiScanCallback);
    // The scan timeout is posted only if a delay is set.
    machine.postAfterDelay(new WifiScanTimeoutTask(this, setupState));
  }
}
