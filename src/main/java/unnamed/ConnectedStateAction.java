/*
 * On entering the connected state it refreshes the UI, clears the progress, flags and pending id
 * left by an earlier run, then posts the start-update request without delay.
 */
package unnamed;

final class ConnectedStateAction extends UiRefreshAction {
    private final RemoteUpdateStateMachine stateMachine;

    ConnectedStateAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        super(remoteUpdateStateMachine);
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(UpdateStateData updateStateData) {
        super.onTransition(updateStateData);
        RemoteUpdateStateMachine.resetUpdateState(updateStateData);
        this.stateMachine.postStatusRequest(0L);
    }
}
