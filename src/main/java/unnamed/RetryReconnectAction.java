package unnamed;

/**
 * The user retried after the reconnect failed. The reboot timeout is armed before reconnecting, so
 * a new failure is raised if the device is not found.
 */
final class RetryReconnectAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    RetryReconnectAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object obj) {
        RemoteUpdateStateMachine remoteUpdateStateMachine = this.stateMachine;
        remoteUpdateStateMachine.handler.postDelayed(remoteUpdateStateMachine.rebootTimeoutRunnable, RemoteUpdateStateMachine.REBOOT_TIMEOUT_MS);
        remoteUpdateStateMachine.reconnect();
    }
}
