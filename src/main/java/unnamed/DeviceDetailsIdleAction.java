/*
 * Runs when the device reconnects after its reboot and asks it for its device details; the frame
 * is dropped if nothing is connected.
 */
package unnamed;

final class DeviceDetailsIdleAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    DeviceDetailsIdleAction(RemoteUpdateStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onTransition(Object data) {
        this.stateMachine.sendMessage(CapabilityFlags.deviceDetailsRequest());
    }
}
