package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Feeds connection results and disconnects into the state machine. Both are ignored once it is
 * stopped.
 */
final class StateMachineConnectionListener implements ConnectionCallback {
    private final RemoteUpdateStateMachine stateMachine;

    StateMachineConnectionListener(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onConnectionResult(Status status, DiscoveredDevice discoveredDevice) {
        RemoteUpdateStateMachine remoteUpdateStateMachine = this.stateMachine;
        if (!remoteUpdateStateMachine.stopped) {
            // Maps the result to CONNECTED or DISCONNECTED.
            remoteUpdateStateMachine.handleEvent(status.isSuccess() ? RemoteUpdateEvent.CONNECTED : RemoteUpdateEvent.DISCONNECTED);
        }
    }

    @Override
    public final void onDisconnected(DiscoveredDevice discoveredDevice) {
        RemoteUpdateStateMachine remoteUpdateStateMachine = this.stateMachine;
        if (!remoteUpdateStateMachine.stopped) {
            // Only a drop during an update whose last progress is UPDATED_NEEDS_REBOOT counts as a
            // reboot.
            if (RemoteUpdateStateMachine.STATE_UPDATE_IN_PROGRESS.equals((UpdateState) remoteUpdateStateMachine.getCurrentState())) {
                UpdateProgressState progressState = UpdateProgressState.forNumber(remoteUpdateStateMachine.data.updateStatus.state);
                if (progressState == null) {
                    progressState = UpdateProgressState.UNRECOGNIZED;
                }
                // A disconnect after the update was applied means the device is rebooting
                if (progressState == UpdateProgressState.UPDATED_NEEDS_REBOOT) {
                    // The old link is dropped, the timeout is armed and the state then moves. This
                    // lets a missing device later raise RECONNECT_FAILED.
                    remoteUpdateStateMachine.disconnect();
                    remoteUpdateStateMachine.handler.postDelayed(remoteUpdateStateMachine.rebootTimeoutRunnable, RemoteUpdateStateMachine.REBOOT_TIMEOUT_MS);
                    remoteUpdateStateMachine.handleEvent(RemoteUpdateEvent.UPDATE_REBOOTING);
                }
            }
            // Discovery restarts on every disconnect, reboot or not.
            remoteUpdateStateMachine.connect();
        }
    }
}
