/*
 * Watches the task returned by connecting to a found device; a failed connection is fed to the
 * state machine as DISCONNECTED, and success needs nothing here.
 */
package unnamed;

final class ConnectResultCallback implements OnCompleteListener {
    private final RemoteUpdateStateMachine stateMachine;

    ConnectResultCallback(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            task.getException();
            stateMachine.handleEvent(RemoteUpdateEvent.DISCONNECTED);
        }
    }
}
