/*
 * Listens to the task that starts discovery and turns a failed start into a DISCONNECTED event;
 * success is ignored.
 */
package unnamed;

final class DisconnectOnFailureCallback implements OnCompleteListener {
    private final RemoteUpdateStateMachine stateMachine;

    DisconnectOnFailureCallback(RemoteUpdateStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            stateMachine.handleEvent(RemoteUpdateEvent.DISCONNECTED);
        }
    }
}
