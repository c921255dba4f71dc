/*
 * When the link drops while details are awaited, it tears down the connection and restarts
 * discovery.
 */
package unnamed;

final class DisconnectReconnectAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    DisconnectReconnectAction(RemoteUpdateStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onTransition(Object data) {
        this.stateMachine.reconnect();
    }
}
