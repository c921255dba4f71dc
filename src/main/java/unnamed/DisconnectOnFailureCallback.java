package unnamed;

/**
 * A failed discovery start moves the machine as if the device were disconnected.
 */
final class DisconnectOnFailureCallback implements OnCompleteListener {
    private final RemoteUpdateStateMachine stateMachine;

    DisconnectOnFailureCallback(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onComplete(Task task) {
        StateMachine machine = this.stateMachine;
        if (!task.isSuccessful()) {
            machine.handleEvent(RemoteUpdateEvent.DISCONNECTED);
        }
    }
}
