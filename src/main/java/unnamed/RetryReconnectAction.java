/*
 * Retry after a failed reconnect: arms a fresh four-minute reboot timeout, then disconnects and
 * restarts discovery to find the device again.
 */
package unnamed;

final class RetryReconnectAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    RetryReconnectAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object data) {
        stateMachine.handler.postDelayed(stateMachine.rebootTimeoutRunnable, RemoteUpdateStateMachine.REBOOT_TIMEOUT_MS);
        stateMachine.reconnect();
    }
}
