package unnamed;

/**
 * Handles a failed start of the device list scan.
 */
final class ScanStartFailureListener implements OnFailureListener {

  private final ScanDevicesListener scanListener;
  private final SetupState state;

  ScanStartFailureListener(ScanDevicesListener scanListener, SetupState state) {
    this.scanListener = scanListener;
    this.state = state;
  }

  @Override
  public void onFailure(Exception exception){
    // Status 27501 stops the scan and asks for a new one, which idle turns into a fresh scan; any
    // other error is stored and fails the scan.
    if (exception instanceof ApiException
        && ((ApiException) exception).getStatusCode()
        == 27501) {
      scanListener.machine.handleEvent(SetupEvent.STOP_SCAN);
      scanListener.machine.handleEvent(SetupEvent.SCAN_DEVICES);
    } else {
      state.error = exception;
      scanListener.machine.handleEvent(SetupEvent.DEVICE_SCAN_FAILED, state);
    }
  }
}
