package unnamed;

/**
 * Used for both received details and reconnect failure: it publishes details and stops the
 * machine.
 */
final class DeviceDetailsStateAction extends UiRefreshAction {
    private final RemoteUpdateStateMachine stateMachine;

    DeviceDetailsStateAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        super(remoteUpdateStateMachine);
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(UpdateStateData updateStateData) {
        super.onTransition(updateStateData);
        RemoteUpdateStateMachine remoteUpdateStateMachine = this.stateMachine;
        // Null when the machine reached this state without any details having arrived.
        remoteUpdateStateMachine.oobeStatus.postValue(updateStateData.deviceDetails);
        remoteUpdateStateMachine.stop();
    }
}
