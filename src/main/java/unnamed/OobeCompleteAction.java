package unnamed;

/**
 * Tells the device that OOBE is complete. Sending to currentDevice assumes the device is still
 * known.
 */
final class OobeCompleteAction implements TransitionAction {
    private final RemoteUpdateStateMachine stateMachine;

    OobeCompleteAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(Object obj) {
        RemoteUpdateStateMachine remoteUpdateStateMachine = this.stateMachine;
        // A failed send is only logged by checkOobeResult.
        remoteUpdateStateMachine.connector.sendPayload(remoteUpdateStateMachine.currentDevice, CapabilityFlags.setOobeStatusRequest(true)).addOnCompleteListener((OnCompleteListener<Void>) RemoteUpdateStateMachine::checkOobeResult);
    }
}
