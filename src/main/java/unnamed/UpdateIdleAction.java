/*
 * When an update run goes idle without error, asks the connected device for the details awaited in
 * WAITING FOR DEVICE DETAILS.
 */
package unnamed;

final class UpdateIdleAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    UpdateIdleAction(RemoteUpdateStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onTransition(Object ignored) {
        this.stateMachine.sendMessage(CapabilityFlags.deviceDetailsRequest());
    }
}
