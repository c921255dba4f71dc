package unnamed;

/**
 * Restarts discovery when the link drops while waiting for the reboot.
 */
final class ReconnectOnDisconnectAction implements SuccessCallback {
    private final RemoteUpdateStateMachine stateMachine;

    ReconnectOnDisconnectAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.stateMachine.reconnect();
    }
}
