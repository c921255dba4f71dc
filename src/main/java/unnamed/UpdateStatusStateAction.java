package unnamed;

import android.text.TextUtils;

/**
 * Runs on each progress report. It stores the reboot device id, asks for a reboot or finishes the
 * update.
 */
final class UpdateStatusStateAction extends UiRefreshAction {
    private final RemoteUpdateStateMachine stateMachine;

    UpdateStatusStateAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        super(remoteUpdateStateMachine);
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onTransition(UpdateStateData updateStateData) {
        super.onTransition(updateStateData);
        RemoteUpdateStateMachine remoteUpdateStateMachine = this.stateMachine;
        // A report arrived, so the queued status request is no longer needed.
        remoteUpdateStateMachine.cancelRetry();
        // The device id is published once, from the first non-empty value.
        if (TextUtils.isEmpty(remoteUpdateStateMachine.pendingDeviceId.getValue()) && !TextUtils.isEmpty(updateStateData.pendingDeviceId)) {
            remoteUpdateStateMachine.pendingDeviceId.postValue(updateStateData.pendingDeviceId);
        }
        UpdateProgressState progressState = UpdateProgressState.forNumber(updateStateData.updateStatus.state);
        if (progressState == null) {
            progressState = UpdateProgressState.UNRECOGNIZED;
        }
        if (progressState == UpdateProgressState.UPDATED_NEEDS_REBOOT) {
            remoteUpdateStateMachine.sendMessage(CapabilityFlags.rebootRequest());
        } else if (progressState == UpdateProgressState.IDLE && updateStateData.hasStatus) {
            remoteUpdateStateMachine.sendMessage(CapabilityFlags.stopUpdateRequest());
            remoteUpdateStateMachine.handleEvent(updateStateData.hasError ? RemoteUpdateEvent.UPDATE_IDLE_AFTER_ERROR : RemoteUpdateEvent.UPDATE_IDLE);
        }
    }
}
