package unnamed;

final class ProvisioningDisconnectListener implements SuccessCallback {

    private final DeviceSetupStateMachine machine;

    ProvisioningDisconnectListener(DeviceSetupStateMachine machine){
        this.machine = machine;
    }

    @Override
    public void onSuccess(Object param){
        // Reports the client's last connected device, not the device held in the setup state.
        machine.uiCallback.onDeviceDisconnected(machine.client.lastConnectedDevice);
    }

}
