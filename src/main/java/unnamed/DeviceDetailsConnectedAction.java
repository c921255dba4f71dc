/*
 * When a connection comes up while details are still awaited, it asks the connected device for its
 * details again.
 */
package unnamed;

final class DeviceDetailsConnectedAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    DeviceDetailsConnectedAction(RemoteUpdateStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onTransition(Object data) {
        this.stateMachine.sendMessage(CapabilityFlags.deviceDetailsRequest());
    }
}
