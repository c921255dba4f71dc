/*
 * Starts a device list scan, sends a failed start to ScanStartFailureListener and arms a timeout
 * that fails the scan if nothing is found.
 */
package unnamed;

final class ScanDevicesListener implements TransitionAction {

  public final DeviceSetupStateMachine machine;

  ScanDevicesListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object data) {
    SetupState setupState = (SetupState) data;
    // Cleared first, so the timeout check sees only devices from this scan.
    setupState.foundDevices.clear();
    machine.client.startDiscovery(machine.deviceScanCallback)
        .addOnFailureListener(new ScanStartFailureListener(this, setupState));
    machine.postAfterDelay(new ScanEmptyTimeoutRunnable(this, setupState));
  }
}
