package unnamed;

/**
 * Entry action once the rebooted device reconnects: it requests device details.
 */
final class DeviceDetailsIdleAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    DeviceDetailsIdleAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object obj) {
        this.stateMachine.sendMessage(CapabilityFlags.deviceDetailsRequest());
    }
}
