package unnamed;

/**
 * Asks again for device details when the device reconnects during the wait.
 */
final class DeviceDetailsConnectedAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    DeviceDetailsConnectedAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object obj) {
        this.stateMachine.sendMessage(CapabilityFlags.deviceDetailsRequest());
    }
}
