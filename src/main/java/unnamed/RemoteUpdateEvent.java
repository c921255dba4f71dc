/*
 * Events fed to the remote update state machine by connection callbacks, device frames, timeouts
 * and the UI model's pending retry.
 */
package unnamed;

public enum RemoteUpdateEvent implements MachineEvent {
    CONNECTED,
    DISCONNECTED,
    UPDATEMANAGER_STATUS,
    UPDATE_REBOOTING,
    UPDATE_IDLE,
    UPDATE_IDLE_AFTER_ERROR,
    RECEIVED_DEVICE_DETAILS,
    RECONNECT_FAILED,
    RETRYING_RECONNECT,
    RETRY_AFTER_ERROR,
    OOBE_COMPLETE
}
