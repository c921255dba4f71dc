package unnamed;

/**
 * A failed discovery start moves the machine as if the device were disconnected.
 */
final class DisconnectOnFailureCallback implements cfs {
    private final RemoteUpdateStateMachine stateMachine;

    DisconnectOnFailureCallback(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void a(cfw task) {
        StateMachine machine = this.stateMachine;
        if (!task.b()) {
            machine.handleEvent(RemoteUpdateEvent.DISCONNECTED);
        }
    }
}
