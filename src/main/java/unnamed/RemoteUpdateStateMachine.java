/*
 * Runs one remote update through a table of UpdateState transitions built in the constructor, with
 * a shared UpdateStateData object filled by the frame listener and read by the transition actions.
 * Connection and discovery callbacks, device frames and handler-posted tasks all enter through
 * handleEvent, and many transitions republish the UI through updateUiState. Delayed work runs on
 * one Handler: the start-update request, which postStatusRequest keeps to a single queued copy,
 * and the reboot timeout, and stop removes both.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * Drives a remote update: it connects, follows progress, waits through the reboot, reconnects and
 * collects the device details. UI state, the pending device id and the OOBE details are published
 * through the MutableLiveValue holders.
 */
public final class RemoteUpdateStateMachine extends StateMachine<UpdateStateData> implements DeviceScanCallback {
    public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();
    /**
     * Four minutes, 240000 ms: how long the machine waits for the rebooted device before
     * RECONNECT_FAILED.
     */
    public static final long REBOOT_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(4);
    private static final UpdateState STATE_CONNECTED = new UpdateState("CONNECTED", R.string.update_status_checking);
    private static final UpdateState STATE_ERROR = new UpdateState("ERROR", R.string.update_status_error);
    /**
     * Public because the connection listener checks it; its string id 0 is never shown, because
     * updateUiState takes that text from the progress state.
     */
    public static final UpdateState STATE_UPDATE_IN_PROGRESS = new UpdateState("UPDATE IN PROGRESS", 0);
    private static final UpdateState STATE_UP_TO_DATE = new UpdateState("UP TO DATE", R.string.update_status_up_to_date);
    private static final UpdateState STATE_RECONNECT_ERROR = new UpdateState("RECONNECT_ERROR", R.string.update_status_reconnect_error);
    /**
     * String id 0: in this state the posted UI model carries status message 0.
     */
    private static final UpdateState STATE_WAITING_FOR_DEVICE_DETAILS = new UpdateState("WAITING FOR DEVICE DETAILS", 0);
    private static final UpdateState STATE_WAITING_FOR_RECONNECT = new UpdateState("WAITING FOR RECONNECT", R.string.update_status_rebooting);
    private static final UpdateState STATE_WAITING_FOR_CONNECTION = new UpdateState("WAITING_FOR_CONNECTION", R.string.update_status_waiting_for_connection);
    private final Context context;
    public ConnectionManager connector;
    /**
     * Name matched against found devices before an update starts; once one has started,
     * pendingDeviceId is used instead.
     */
    private final String deviceAddress;
    /**
     * Device the machine talks to; disconnect sets it to null, and discovery replaces it when it
     * finds a match.
     */
    public DiscoveredDevice currentDevice;
    public final ConnectionCallback connectionListener = new StateMachineConnectionListener(this);
    private final Runnable retryRunnable = new CheckStatusRunnable(this);
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the machine.
     */
    public final Handler handler = new Handler();
    public final MutableLiveValue<DeviceDetailsMessage> deviceDetails;
    public final MutableLiveValue<String> pendingDeviceId;
    public final PayloadCallback updateListener = new RemoteUpdateMessageListener(this);
    public final Runnable rebootTimeoutRunnable = new ReconnectFailedRunnable(this);
    public final MutableLiveValue<UpdateUiModel> uiState;
    /**
     * Set by stop so that connection callbacks are ignored; disconnect clears it again for the
     * next connect.
     */
    public boolean stopped = false;

    public RemoteUpdateStateMachine(Context context, String deviceAddress) {
        this(context, ConnectionManager.instance, deviceAddress);
    }

    private RemoteUpdateStateMachine(Context context, ConnectionManager connector, String deviceAddress) {
        super(STATE_WAITING_FOR_CONNECTION, new UpdateStateData());
        this.context = context;
        this.connector = connector;
        this.deviceAddress = deviceAddress;
        this.uiState = new MutableLiveValue<>();
        this.pendingDeviceId = new MutableLiveValue<>();
        this.deviceDetails = new MutableLiveValue<>();
        UiRefreshAction uiRefreshAction = new UiRefreshAction(this);
        ConnectedStateAction connectedStateAction = new ConnectedStateAction(this);
        UpdateStatusStateAction updateStatusStateAction = new UpdateStatusStateAction(this);
        DeviceDetailsStateAction deviceDetailsStateAction = new DeviceDetailsStateAction(this);
        // Transition table: each line reads from state, on event, to state, running the action.
        // The normal path runs connect, status, progress, reboot, reconnect, details, up to date;
        // failures lead to ERROR or RECONNECT_ERROR, whose retry events are offered as
        // pendingUpdate in the UI model.
        STATE_WAITING_FOR_CONNECTION.on(RemoteUpdateEvent.CONNECTED).to(STATE_CONNECTED).perform(connectedStateAction);
        STATE_CONNECTED.on(RemoteUpdateEvent.DISCONNECTED).to(STATE_WAITING_FOR_CONNECTION).perform(uiRefreshAction);
        STATE_CONNECTED.on(RemoteUpdateEvent.UPDATEMANAGER_STATUS).to(STATE_UPDATE_IN_PROGRESS).perform(updateStatusStateAction);
        STATE_UPDATE_IN_PROGRESS.on(RemoteUpdateEvent.DISCONNECTED).to(STATE_WAITING_FOR_CONNECTION).perform(uiRefreshAction);
        // A self-transition, so each further progress report reruns the status action.
        STATE_UPDATE_IN_PROGRESS.on(RemoteUpdateEvent.UPDATEMANAGER_STATUS).to(STATE_UPDATE_IN_PROGRESS).perform(updateStatusStateAction);
        STATE_UPDATE_IN_PROGRESS.on(RemoteUpdateEvent.UPDATE_IDLE).to(STATE_WAITING_FOR_DEVICE_DETAILS).perform(new UpdateIdleAction(this));
        STATE_UPDATE_IN_PROGRESS.on(RemoteUpdateEvent.UPDATE_IDLE_AFTER_ERROR).to(STATE_ERROR).perform(uiRefreshAction);
        STATE_ERROR.on(RemoteUpdateEvent.RETRY_AFTER_ERROR).to(STATE_WAITING_FOR_CONNECTION).perform(new ConnectedAction(this));
        STATE_UPDATE_IN_PROGRESS.on(RemoteUpdateEvent.UPDATE_REBOOTING).to(STATE_WAITING_FOR_RECONNECT).perform(uiRefreshAction);
        // After a reboot the device is reconnected first and then asked for its details; the
        // reboot timeout keeps running until stop.
        STATE_WAITING_FOR_RECONNECT.on(RemoteUpdateEvent.CONNECTED).to(STATE_WAITING_FOR_DEVICE_DETAILS).perform(new DeviceDetailsIdleAction(this));
        STATE_WAITING_FOR_RECONNECT.on(RemoteUpdateEvent.DISCONNECTED).to(STATE_WAITING_FOR_RECONNECT).perform(new ReconnectOnDisconnectAction(this));
        STATE_WAITING_FOR_RECONNECT.on(RemoteUpdateEvent.RECONNECT_FAILED).to(STATE_RECONNECT_ERROR).perform(deviceDetailsStateAction);
        STATE_WAITING_FOR_DEVICE_DETAILS.on(RemoteUpdateEvent.RECEIVED_DEVICE_DETAILS).to(STATE_UP_TO_DATE).perform(deviceDetailsStateAction);
        STATE_WAITING_FOR_DEVICE_DETAILS.on(RemoteUpdateEvent.DISCONNECTED).to(STATE_WAITING_FOR_RECONNECT).perform(new DisconnectReconnectAction(this));
        STATE_WAITING_FOR_DEVICE_DETAILS.on(RemoteUpdateEvent.CONNECTED).to(STATE_WAITING_FOR_DEVICE_DETAILS).perform(new DeviceDetailsConnectedAction(this));
        STATE_WAITING_FOR_DEVICE_DETAILS.on(RemoteUpdateEvent.RECONNECT_FAILED).to(STATE_RECONNECT_ERROR).perform(deviceDetailsStateAction);
        STATE_RECONNECT_ERROR.on(RemoteUpdateEvent.RETRYING_RECONNECT).to(STATE_WAITING_FOR_RECONNECT).perform(new RetryReconnectAction(this));
        // Stays in UP_TO_DATE and only sends the OOBE-complete frame.
        STATE_UP_TO_DATE.on(RemoteUpdateEvent.OOBE_COMPLETE).to(STATE_UP_TO_DATE).perform(new OobeCompleteAction(this));
        // Publishes the waiting-for-connection UI right away.
        updateUiState();
        // Prefers the currently connected device and falls back to the last connected one; both
        // may be null, and connect receives whatever remains.
        this.currentDevice = connector.connectedDevice;
        if (this.currentDevice == null) {
            this.currentDevice = connector.lastConnectedDevice;
        }
        connector.connect(this.currentDevice, this.connectionListener, this.updateListener);
    }

    final void connect() {
        // Starts discovery with this machine as the scan callback; matches arrive in
        // onDeviceFound, and a failed start becomes DISCONNECTED.
        this.connector.startDiscovery(this).addOnCompleteListener(new DisconnectOnFailureCallback(this));
    }

    final void disconnect() {
        if (this.currentDevice != null) {
            this.connector.disconnect(this.currentDevice, this.connectionListener, this.updateListener);
        }
        this.currentDevice = null;
        // Clearing stopped re-enables the connection callbacks and lets a later stop cancel work
        // again.
        this.stopped = false;
        this.connector.setTransport(this.context, SetupType.CONNECTIONS);
    }

    final void reconnect() {
        // Disconnect runs first so that currentDevice is cleared before discovery can report a new
        // one.
        disconnect();
        connect();
    }

    @Override
    public final void onDeviceFound(DiscoveredDevice discoveredDevice) {
        String srcDeviceId;
        // After a reboot the device is looked up by the id it reported during the update
        if (STATE_WAITING_FOR_RECONNECT.equals(getCurrentState()) || STATE_WAITING_FOR_DEVICE_DETAILS.equals(getCurrentState()) || STATE_RECONNECT_ERROR.equals(getCurrentState())) {
            srcDeviceId = this.pendingDeviceId.getValue();
        } else {
            srcDeviceId = this.deviceAddress;
        }
        // A null id, as before pendingDeviceId is posted, matches nothing, so the device is
        // skipped.
        if (discoveredDevice.name.equals(srcDeviceId)) {
            this.currentDevice = discoveredDevice;
            // A failed connect task becomes DISCONNECTED.
            this.connector.connect(discoveredDevice, this.connectionListener, this.updateListener).addOnCompleteListener(new ConnectResultCallback(this));
        }
    }

    @Override
    public final void onDeviceLost(DiscoveredDevice discoveredDevice) {
    }

    final void updateUiState() {
        UpdateState updateState = (UpdateState) getCurrentState();
        UpdateUiModel uiModel = this.uiState.getValue();
        // Only UP_TO_DATE, ERROR and RECONNECT_ERROR count as finished; every other state, the
        // waiting ones included, shows as in progress.
        boolean updateInProgress = !(STATE_UP_TO_DATE.equals(updateState) || STATE_ERROR.equals(updateState) || STATE_RECONNECT_ERROR.equals(updateState));
        UpdateProgress updateProgress = data.updateProgress;
        float downloadingProgress = 0.0f;
        // updateProgress is set here, because UPDATE_IN_PROGRESS is entered only through
        // UPDATEMANAGER_STATUS. The listener raises that event right after storing a progress.
        if (updateState.equals(STATE_UPDATE_IN_PROGRESS)) {
            UpdateProgressState progressState = UpdateProgressState.forNumber(updateProgress.state);
            if (progressState == null) {
                progressState = UpdateProgressState.UNRECOGNIZED;
            }
            if (progressState.equals(UpdateProgressState.DOWNLOADING_UPDATE)) {
                ProgressDetails progressDetails = updateProgress.details == null ? ProgressDetails.DEFAULT_INSTANCE : updateProgress.details;
                // Only a download contributes a fraction; any other progress state leaves it at 0.
                downloadingProgress = progressDetails.progress;
            }
        }
        int statusMessage;
        if (STATE_UPDATE_IN_PROGRESS.equals(updateState)) {
            boolean hasPercentage = downloadingProgress > 0.0f;
            // Starts from the previous message, so an ordinal the switch does not list keeps the
            // last text, or 0 when no model has been posted yet.
            statusMessage = uiModel == null ? 0 : uiModel.statusMessage;
            UpdateProgressState currentState = UpdateProgressState.forNumber(data.updateProgress.state);
            if (currentState == null) {
                currentState = UpdateProgressState.UNRECOGNIZED;
            }
            // Dispatched on UpdateProgressState ordinals, so reordering that enum changes which text is
            // shown.
            switch (currentState.ordinal()) {
                case 2:
                    statusMessage = R.string.update_status_checking;
                    break;
                case 3:
                    statusMessage = R.string.update_status_update_available;
                    break;
                case 4:
                    if (hasPercentage) {
                        statusMessage = R.string.update_status_downloading_percent;
                    } else {
                        statusMessage = R.string.update_status_downloading;
                    }
                    break;
                case 5:
                    NearbySetupUtils.logEvent(new WifiSetupEvent("UPDATED_OTA"));
                    statusMessage = R.string.update_status_finalizing;
                    break;
                case 6:
                    statusMessage = R.string.update_status_rebooting;
                    break;
                case 7:
                    NearbySetupUtils.logEvent(new WifiSetupEvent("OTA_UPDATE_FAILED"));
                    statusMessage = R.string.update_status_failed;
                    break;
                default:
                    break;
            }
        } else {
            // Outside UPDATE_IN_PROGRESS the text is the state's own string id, which is 0 for
            // WAITING FOR DEVICE DETAILS.
            statusMessage = updateState.stringResId;
        }
        RemoteUpdateEvent pendingUpdate = null;
        int actionResId = 0;
        boolean autoDismiss = false;
        // Example: RECONNECT_ERROR yields its own error text, not in progress, a retry action with
        // RETRYING_RECONNECT pending and no auto-dismiss; UP_TO_DATE instead auto-dismisses with
        // no pending event.
        if (STATE_UP_TO_DATE.equals(updateState)) {
            autoDismiss = true;
        } else if (STATE_RECONNECT_ERROR.equals(updateState)) {
            pendingUpdate = RemoteUpdateEvent.RETRYING_RECONNECT;
            actionResId = R.string.update_action_retry;
        } else if (STATE_ERROR.equals(updateState)) {
            pendingUpdate = RemoteUpdateEvent.RETRY_AFTER_ERROR;
            actionResId = R.string.update_action_retry;
        }
        // The update action id is 0 only in UP_TO_DATE; every other state keeps
        // R.string.update_action_update.
        this.uiState.postValue(new UpdateUiModel(statusMessage, updateInProgress, updateState.equals(STATE_UP_TO_DATE) ? 0 : R.string.update_action_update, actionResId, pendingUpdate, downloadingProgress, autoDismiss));
    }

    final void sendMessage(DeviceFrame deviceFrame) {
        // Uses the connector's connected device rather than currentDevice; with none connected the
        // frame is silently dropped.
        DiscoveredDevice discoveredDevice = this.connector.connectedDevice;
        if (discoveredDevice != null) {
            this.connector.sendPayload(discoveredDevice, deviceFrame);
        }
    }

    /**
     * Clears the flags, progress and pending id for a new run; deviceDetails and updateInProgress
     * are kept.
     */
    static void resetUpdateState(UpdateStateData updateStateData) {
        updateStateData.hasError = false;
        updateStateData.hasStatus = false;
        updateStateData.updateProgress = null;
        updateStateData.pendingDeviceId = null;
    }

    public final void postStatusRequest(long delayMillis) {
        // Cancelling first keeps at most one start-update request queued: two quick calls with
        // 2000 leave a single run two seconds after the second call.
        cancelRetry();
        if (delayMillis <= 0) {
            this.handler.post(this.retryRunnable);
        } else {
            this.handler.postDelayed(this.retryRunnable, delayMillis);
        }
    }

    public final void cancelRetry() {
        this.handler.removeCallbacks(this.retryRunnable);
    }

    public final void stop() {
        // The reboot timeout is removed on every call, even when already stopped; the rest runs
        // once, until disconnect clears stopped.
        this.handler.removeCallbacks(this.rebootTimeoutRunnable);
        if (!this.stopped) {
            cancelRetry();
            this.connector.stopDiscovery(this);
            this.stopped = true;
        }
    }

    /** True while the device downloads or applies an update, or reboots into it. */
    public final boolean isUpdateRunning() {
        return STATE_UPDATE_IN_PROGRESS.equals(getCurrentState())
                || STATE_WAITING_FOR_RECONNECT.equals(getCurrentState());
    }

    @Override
    public final MachineState getCurrentState() {
        // Every state this machine registers is an UpdateState, so the cast holds for callers such
        // as updateUiState.
        return (UpdateState) super.getCurrentState();
    }

    static final void checkOobeResult(Task task) {
        // Completion listener for the OOBE-complete send; a failure is only logged and leaves the
        // state unchanged.
        if (!task.isSuccessful()) {
            logger.at(Level.WARNING).withInjectedLogSite("com/google/android/things/companion/app/update/RemoteUpdateStateMachine", "lambda$sendOobeStatusComplete$12", 539, "RemoteUpdateStateMachine.java").log("Failed to set OOBE complete.");
        }
    }
}
