/*
 * When provisioning succeeds, passes the network configuration carried by the event to the UI as
 * the connected network.
 */
package unnamed;

final class WifiProvisionSuccessListener implements TransitionAction {
  private final DeviceSetupStateMachine machine;

  WifiProvisionSuccessListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    WifiNetworkConfig network = (WifiNetworkConfig) param;
    machine.uiCallback.onWifiConnected(network);
  }
}
