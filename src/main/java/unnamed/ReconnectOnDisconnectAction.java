/*
 * While the machine waits for the rebooted device, each further disconnect drops the old link and
 * restarts discovery.
 */
package unnamed;

final class ReconnectOnDisconnectAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    ReconnectOnDisconnectAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object data) {
        this.stateMachine.reconnect();
    }
}
