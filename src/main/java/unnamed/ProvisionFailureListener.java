/*
 * Turns a provisioning failure into a WIFI_PROVISION_FAILED event on the state machine that the
 * ProvisionWifiListener holds.
 */
package unnamed;

final class ProvisionFailureListener implements OnFailureListener {
  private final ProvisionWifiListener handler;

  ProvisionFailureListener(ProvisionWifiListener handler) {
    this.handler = handler;
  }

  @Override
  public final void onFailure(Exception error) {
    // Failures with status code 27601 are not reported as provisioning failures.
    if (!(error instanceof ApiException)
        || ((ApiException) error).getStatusCode() != 27601) {
      // Stores the error on the shared machine data before firing the event, so it is already set
      // when the event is handled.
      this.handler.machine.data.error = error;
      this.handler.machine.handleEvent(SetupEvent.WIFI_PROVISION_FAILED);
    }
  }
}
