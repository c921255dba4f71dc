/*
 * Raises CONNECTED on the state machine when its transition runs; it is attached to the
 * retry-after-error transition.
 */
package unnamed;

final class ConnectedAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    ConnectedAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object ignored) {
        this.stateMachine.handleEvent(RemoteUpdateEvent.CONNECTED);
    }
}
