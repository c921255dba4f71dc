/*
 * Reboot timeout task: posted with a REBOOT_TIMEOUT_MS delay, it raises RECONNECT_FAILED unless
 * stop removes it first.
 */
package unnamed;

final class ReconnectFailedRunnable implements Runnable {
    private final RemoteUpdateStateMachine stateMachine;

    ReconnectFailedRunnable(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void run() {
        this.stateMachine.handleEvent(RemoteUpdateEvent.RECONNECT_FAILED);
    }
}
