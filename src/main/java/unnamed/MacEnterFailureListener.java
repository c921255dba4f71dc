/*
 * Handles a failed discovery start during a scan by MAC address.
 */
package unnamed;

final class MacEnterFailureListener implements OnFailureListener {
  private final DeviceSetupStateMachine machine;
  private final String macAddress;

    MacEnterFailureListener(DeviceSetupStateMachine machine, String macAddress) {
    this.machine = machine;
    this.macAddress = macAddress;
  }

  @Override
  public void onFailure(Exception exception) {
    // Status 27501 stops the scan and re-enters the same address, which idle turns into a new scan
    // by address; any other error is stored and fails the scan.
    if (exception instanceof ApiException &&
        ((ApiException) exception).getStatusCode() == 27501) {
      machine.handleEvent(SetupEvent.STOP_SCAN);
      machine.handleEvent(SetupEvent.MAC_ADDR_ENTERED, macAddress);
    } else {
      machine.data.error = exception;
      machine.handleEvent(SetupEvent.DEVICE_SCAN_FAILED, machine.data);
    }
  }
}
