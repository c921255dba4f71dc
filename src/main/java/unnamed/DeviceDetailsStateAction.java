/*
 * Final step of a run: refreshes the UI, publishes the stored details, which may be unset when
 * reached through RECONNECT_FAILED, and stops the machine's timers and discovery.
 */
package unnamed;

final class DeviceDetailsStateAction extends UiRefreshAction {
    private final RemoteUpdateStateMachine stateMachine;

    DeviceDetailsStateAction(RemoteUpdateStateMachine stateMachine) {
        super(stateMachine);
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onTransition(UpdateStateData updateStateData) {
        super.onTransition(updateStateData);
        stateMachine.deviceDetails.postValue(updateStateData.deviceDetails);
        stateMachine.stop();
    }
}
