package unnamed;

/**
 * Restarts discovery when the link drops while waiting for device details.
 */
final class DisconnectReconnectAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    DisconnectReconnectAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object obj) {
        this.stateMachine.reconnect();
    }
}
