/*
 * When the device drops during Wi-Fi provisioning, reports the connection manager's last connected
 * device to the UI.
 */
package unnamed;

final class ProvisioningDisconnectListener implements TransitionAction {

    private final DeviceSetupStateMachine machine;

    ProvisioningDisconnectListener(DeviceSetupStateMachine machine){
        this.machine = machine;
    }

    @Override
    public void onTransition(Object data){
        machine.uiCallback.onDeviceDisconnected(machine.client.lastConnectedDevice);
    }

}
