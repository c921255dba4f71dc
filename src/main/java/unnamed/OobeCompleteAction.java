/*
 * Tells the current device that setup is finished by sending a set-OOBE-status request with true;
 * a failed send is only logged by checkOobeResult.
 */
package unnamed;

final class OobeCompleteAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    OobeCompleteAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object data) {
        stateMachine.connector.sendPayload(stateMachine.currentDevice, CapabilityFlags.setOobeStatusRequest(true)).addOnCompleteListener(RemoteUpdateStateMachine::checkOobeResult);
    }
}
