package unnamed;

/**
 * Like ProvisionWifiListener, but it also resets startTime to 0, posts no timeout and reports every
 * failure.
 */
final class ScanWifiProvisionListener implements TransitionAction {
  public final DeviceSetupStateMachine machine;

  ScanWifiProvisionListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public final void onTransition(Object result) {
    NetworkCredentials credentials = (NetworkCredentials) result;

    this.machine.data.timestamp = credentials.timestamp;
    this.machine.data.startTime = 0L;

    this.machine.provisioner
        .connectToWifiNetwork(credentials.network, credentials.password, this.machine.wifiHelper)
        .addOnFailureListener(new ScanWifiProvisionFailureListener(this));
  }
}
