/*
 * Forwards a failed Wi-Fi connection task to the setup state machine as a WIFI_PROVISION_FAILED
 * event.
 */
package unnamed;

final class ScanWifiProvisionFailureListener implements OnFailureListener {
  private final ScanWifiProvisionListener handler;

  ScanWifiProvisionFailureListener(ScanWifiProvisionListener handler) {
    this.handler = handler;
  }

  /**
   * Every exception is reported, including those with status code 27601.
   */
  @Override
  public final void onFailure(Exception error) {
    // Stored before the event because the transition action runs synchronously inside handleEvent
    // and reads the error from the machine's data.
    this.handler.machine.data.error = error;
    this.handler.machine.handleEvent(SetupEvent.WIFI_PROVISION_FAILED);
  }
}
