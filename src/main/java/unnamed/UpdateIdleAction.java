package unnamed;

/**
 * Entry action after a clean idle: it requests device details.
 */
final class UpdateIdleAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    UpdateIdleAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object obj) {
        this.stateMachine.sendMessage(CapabilityFlags.deviceDetailsRequest());
    }
}
