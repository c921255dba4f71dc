/*
 * Bridges connection callbacks into the state machine and ignores them once the machine is
 * stopped. A connection result becomes CONNECTED or DISCONNECTED; a disconnect restarts discovery,
 * and if the update was waiting to reboot, it first starts the reboot wait.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class StateMachineConnectionListener implements ConnectionCallback {
    private final RemoteUpdateStateMachine stateMachine;

    StateMachineConnectionListener(RemoteUpdateStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onConnectionResult(Status status, DiscoveredDevice device) {
        if (!stateMachine.stopped) {
            stateMachine.handleEvent(status.isSuccess() ? RemoteUpdateEvent.CONNECTED : RemoteUpdateEvent.DISCONNECTED);
        }
    }

    @Override
    public final void onDisconnected(DiscoveredDevice device) {
        if (!stateMachine.stopped) {
            if (RemoteUpdateStateMachine.STATE_UPDATE_IN_PROGRESS.equals(stateMachine.getCurrentState())) {
                // Reads updateProgress without a null check, because it is stored before
                // UPDATE_IN_PROGRESS is entered.
                UpdateProgressState progressState = UpdateProgressState.forNumber(stateMachine.data.updateProgress.state);
                if (progressState == null) {
                    progressState = UpdateProgressState.UNRECOGNIZED;
                }
                // A disconnect after the update was applied means the device is rebooting
                if (progressState == UpdateProgressState.UPDATED_NEEDS_REBOOT) {
                    // disconnect clears currentDevice and stopped before the four-minute timeout
                    // is armed and UPDATE_REBOOTING moves the machine to WAITING FOR RECONNECT.
                    stateMachine.disconnect();
                    stateMachine.handler.postDelayed(stateMachine.rebootTimeoutRunnable, RemoteUpdateStateMachine.REBOOT_TIMEOUT_MS);
                    stateMachine.handleEvent(RemoteUpdateEvent.UPDATE_REBOOTING);
                }
            }
            stateMachine.connect();
        }
    }
}
