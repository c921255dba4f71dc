/*
 * Reacts to each progress report: refreshes the UI, cancels the queued start-update request and
 * publishes the pending device id once. It then asks for a reboot or ends the run.
 */
package unnamed;

import android.text.TextUtils;

final class UpdateStatusStateAction extends UiRefreshAction {
    private final RemoteUpdateStateMachine stateMachine;

    UpdateStatusStateAction(RemoteUpdateStateMachine stateMachine) {
        super(stateMachine);
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onTransition(UpdateStateData updateStateData) {
        super.onTransition(updateStateData);
        stateMachine.cancelRetry();
        // Posted only while the holder is empty, so the first non-empty id of a run wins.
        if (TextUtils.isEmpty(stateMachine.pendingDeviceId.getValue()) && !TextUtils.isEmpty(updateStateData.pendingDeviceId)) {
            stateMachine.pendingDeviceId.postValue(updateStateData.pendingDeviceId);
        }
        UpdateProgressState progressState = UpdateProgressState.forNumber(updateStateData.updateProgress.state);
        if (progressState == null) {
            progressState = UpdateProgressState.UNRECOGNIZED;
        }
        if (progressState == UpdateProgressState.UPDATED_NEEDS_REBOOT) {
            stateMachine.sendMessage(CapabilityFlags.rebootRequest());
        } else if (progressState == UpdateProgressState.IDLE && updateStateData.hasStatus) {
            stateMachine.sendMessage(CapabilityFlags.stopUpdateRequest());
            stateMachine.handleEvent(updateStateData.hasError ? RemoteUpdateEvent.UPDATE_IDLE_AFTER_ERROR : RemoteUpdateEvent.UPDATE_IDLE);
        }
    }
}
