/*
 * Runs when the setup state machine begins Wi-Fi provisioning. It copies the credentials' timeout
 * into the machine's shared data and asks the provisioner to connect, with the machine's
 * provisioning callback. It also attaches a failure listener and posts a timeout task, both of
 * which hold this listener.
 */
package unnamed;

final class ProvisionWifiListener implements TransitionAction {
  public final DeviceSetupStateMachine machine;

  ProvisionWifiListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  /**
   * Starts provisioning with the chosen credentials and posts a deadline task. Either path can
   * dispatch WIFI_PROVISION_FAILED.
   */
  @Override
  public final void onTransition(Object data) {
    // The transition data must be NetworkCredentials; any other object throws ClassCastException
    // here.
    NetworkCredentials credentials = (NetworkCredentials) data;

    // Stored before the timeout task is posted, in data the machine shares.
    this.machine.data.timeoutMillis = credentials.timeoutMillis;

    this.machine.provisioner
        .connectToWifiNetwork(credentials.network, credentials.password, this.machine.wifiProvisioningCallback)
        .addOnFailureListener(new ProvisionFailureListener(this));

    // Posted right after the connect request without waiting for it, so the deadline starts
    // counting while the connection is still pending.
    this.machine.postAfterDelay(new ProvisionTimeoutTask(this));
  }
}
