package unnamed;

/**
 * Entry action once the rebooted device reconnects: it requests device details.
 */
final class DeviceDetailsIdleAction implements SuccessCallback {
    private final RemoteUpdateStateMachine stateMachine;

    DeviceDetailsIdleAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.stateMachine.sendMessage(CapabilityFlags.deviceDetailsRequest());
    }
}
