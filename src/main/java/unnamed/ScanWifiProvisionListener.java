/*
 * Transition action that starts a Wi-Fi connection with the credentials it is handed and routes a
 * failure of the returned task back to the state machine.
 */
package unnamed;

/**
 * Like ProvisionWifiListener, but it also resets wifiRescanDelayMillis to 0, posts no timeout and
 * reports every failure.
 */
final class ScanWifiProvisionListener implements TransitionAction {
  public final DeviceSetupStateMachine machine;

  ScanWifiProvisionListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public final void onTransition(Object result) {
    // The transition must hand over a NetworkCredentials payload; any other type throws
    // ClassCastException here.
    NetworkCredentials credentials = (NetworkCredentials) result;

    this.machine.data.timeoutMillis = credentials.timeoutMillis;
    this.machine.data.wifiRescanDelayMillis = 0L;

    // Only failures of the returned task reach ScanWifiProvisionFailureListener; nothing here
    // handles its success.
    this.machine.provisioner
        .connectToWifiNetwork(credentials.network, credentials.password, this.machine.wifiProvisioningCallback)
        .addOnFailureListener(new ScanWifiProvisionFailureListener(this));
  }
}
