/*
 * Delayed check on Wi-Fi provisioning. If the machine is still in its provisioning state when this
 * runs, provisioning fails with a TimeoutException; otherwise nothing happens.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

final class ProvisionTimeoutTask implements Runnable {
  private final ProvisionWifiListener handler;

  ProvisionTimeoutTask(ProvisionWifiListener handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    // The state is compared by equals, so a task left over after the state has moved on does
    // nothing.
    if (this.handler.machine.provisioningWifiState
        .equals(this.handler.machine.currentState)) {
      this.handler.machine.data.error = new TimeoutException();
      this.handler.machine.handleEvent(SetupEvent.WIFI_PROVISION_FAILED);
    }
  }
}
