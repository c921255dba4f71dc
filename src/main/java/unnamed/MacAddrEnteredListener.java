/*
 * Starts discovery for a device whose name contains the entered MAC address, storing the address
 * on the machine where TargetConnectCallback reads it.
 */
package unnamed;

final class MacAddrEnteredListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  MacAddrEnteredListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    final String macAddress = machine.macAddress = (String) param;
    final Runnable timeoutTask = new ScanTimeoutRunnable(machine);
    machine.client.startDiscovery(machine.targetCallback)
        .addOnFailureListener(new MacEnterFailureListener(machine, macAddress))
        .addOnSuccessListener(new CancelScanTimeoutListener(machine, timeoutTask));
    // Arms the scan timeout only if timeoutMillis is positive, because postAfterDelay uses it once
    // and then zeroes it.
    machine.postAfterDelay(timeoutTask);
  }
}
