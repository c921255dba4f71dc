package unnamed;

/**
 * Asks again for device details when the device reconnects during the wait.
 */
final class DeviceDetailsConnectedAction implements SuccessCallback {
    private final RemoteUpdateStateMachine stateMachine;

    DeviceDetailsConnectedAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.stateMachine.sendMessage(CapabilityFlags.deviceDetailsRequest());
    }
}
