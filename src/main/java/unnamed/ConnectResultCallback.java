package unnamed;

/**
 * A failed connect raises DISCONNECTED, which moves the state on the same way a dropped link does.
 */
final class ConnectResultCallback implements cfs {
    private final RemoteUpdateStateMachine stateMachine;

    ConnectResultCallback(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void a(cfw task) {
        StateMachine machine = this.stateMachine;
        if (!task.b()) {
            task.d();
            machine.handleEvent(RemoteUpdateEvent.DISCONNECTED);
        }
    }
}
