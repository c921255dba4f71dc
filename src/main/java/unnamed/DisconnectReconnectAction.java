package unnamed;

/**
 * Restarts discovery when the link drops while waiting for device details.
 */
final class DisconnectReconnectAction implements SuccessCallback {
    private final RemoteUpdateStateMachine stateMachine;

    DisconnectReconnectAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.stateMachine.reconnect();
    }
}
