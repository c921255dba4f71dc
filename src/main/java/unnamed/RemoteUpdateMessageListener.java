/*
 * Decodes frames from the device and turns them into state changes on the update machine. A frame
 * with no envelope is ignored; otherwise its frame type selects update messages or device
 * messages, and unknown numbers map to UNRECOGNIZED so they fall to the default branches. Settings
 * replies decide whether an update starts, progress replies are stored and raise
 * UPDATEMANAGER_STATUS, and device details are stored and raise RECEIVED_DEVICE_DETAILS. All
 * results go into the machine's shared data object.
 */
package unnamed;

final class RemoteUpdateMessageListener implements PayloadCallback {
    private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();
    private RemoteUpdateStateMachine stateMachine;

    RemoteUpdateMessageListener(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void onPayloadReceived(DiscoveredDevice discoveredDevice, DeviceFrame deviceFrame) {
        Envelope deviceEnvelope;
        Envelope updateEnvelope;
        if (deviceFrame.envelope != null) {
            FrameType frameType = FrameType.forNumber((deviceFrame.envelope == null ? Envelope.DEFAULT_INSTANCE : deviceFrame.envelope).frameType);
            if (frameType == null) {
                frameType = FrameType.UNRECOGNIZED;
            }
            UpdateProgress updateProgress;
            // The cases are enum ordinals, not wire numbers: ordinal 1 is handled as an update
            // message and ordinal 2 as a device message.
            switch (frameType.ordinal()) {
                case 1:
                    if (deviceFrame.envelope == null) {
                        updateEnvelope = Envelope.DEFAULT_INSTANCE;
                    } else {
                        updateEnvelope = deviceFrame.envelope;
                    }
                    UpdateMessage updateMessage = updateEnvelope.update == null ? UpdateMessage.DEFAULT_INSTANCE : updateEnvelope.update;
                    UpdateMessageType messageType = UpdateMessageType.forNumber(updateMessage.type);
                    if (messageType == null) {
                        messageType = UpdateMessageType.UNRECOGNIZED;
                    }
                    switch (messageType.ordinal()) {
                        // Ordinal 4 carries update settings. An absent mode counts as applicable;
                        // with a mode set, only APPLY_ONLY or APPLY_AND_REBOOT do.
                        case 4:
                            UpdateSettings updateSettings = updateMessage.updateSettings == null ? UpdateSettings.DEFAULT_INSTANCE : updateMessage.updateSettings;
                            UpdateStateData updateStateData = this.stateMachine.data;
                            if (!updateStateData.updateInProgress) {
                                boolean applicable;
                                if (updateSettings.hasMode) {
                                    ApplyMode applyMode = ApplyMode.forNumber(updateSettings.mode);
                                    if (applyMode == null) {
                                        applyMode = ApplyMode.UNRECOGNIZED;
                                    }
                                    applicable = applyMode == ApplyMode.APPLY_ONLY || applyMode == ApplyMode.APPLY_AND_REBOOT;
                                } else {
                                    applicable = true;
                                }
                                // Starting an update records the device id that is later used to
                                // find the device after its reboot, and it skips the re-request
                                // below.
                                if (applicable) {
                                    updateStateData.updateInProgress = true;
                                    updateStateData.pendingDeviceId = updateSettings.deviceId;
                                    return;
                                }
                            }
                            // Already updating, or a mode that does not apply: the start-update
                            // request is sent again through CheckStatusRunnable after 2000 ms, two
                            // seconds.
                            this.stateMachine.postStatusRequest(2000L);
                            return;
                        // Ordinal 7 carries progress, which is ignored until a settings reply has
                        // set updateInProgress.
                        case 7:
                            UpdateProgressWrapper progressWrapper = updateMessage.updateProgress == null ? UpdateProgressWrapper.DEFAULT_INSTANCE : updateMessage.updateProgress;
                            UpdateStateData stateData = this.stateMachine.data;
                            if (stateData.updateInProgress) {
                                if (progressWrapper.progress == null) {
                                    updateProgress = UpdateProgress.DEFAULT_INSTANCE;
                                } else {
                                    updateProgress = progressWrapper.progress;
                                }
                                stateData.updateProgress = updateProgress;
                                UpdateProgressState progressState = UpdateProgressState.forNumber(updateProgress.state);
                                if (progressState == null) {
                                    progressState = UpdateProgressState.UNRECOGNIZED;
                                }
                                // hasStatus latches on the first non-IDLE state, so a later IDLE
                                // reads as the end of a run rather than its start; for example
                                // IDLE, then a download, then IDLE again ends the run.
                                if (!stateData.hasStatus && progressState != UpdateProgressState.IDLE) {
                                    stateData.hasStatus = true;
                                }
                                // hasError also latches and is cleared only by resetUpdateState;
                                // at the end of the run it selects UPDATE_IDLE_AFTER_ERROR.
                                if (progressState == UpdateProgressState.REPORTING_ERROR) {
                                    stateData.hasError = true;
                                }
                                // Raised only after the progress is stored, because the state
                                // actions read data.updateProgress without a null check.
                                this.stateMachine.handleEvent(RemoteUpdateEvent.UPDATEMANAGER_STATUS);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                case 2:
                    if (deviceFrame.envelope == null) {
                        deviceEnvelope = Envelope.DEFAULT_INSTANCE;
                    } else {
                        deviceEnvelope = deviceFrame.envelope;
                    }
                    DeviceMessage deviceMessage = deviceEnvelope.deviceMessage == null ? DeviceMessage.DEFAULT_INSTANCE : deviceEnvelope.deviceMessage;
                    DeviceMessageType deviceType = DeviceMessageType.forNumber(deviceMessage.type);
                    if (deviceType == null) {
                        deviceType = DeviceMessageType.UNRECOGNIZED;
                    }
                    switch (deviceType.ordinal()) {
                        // Device message ordinal 7 carries details; the event is raised even when
                        // the details field was absent and the default instance was stored.
                        case 7:
                            DeviceDetailsMessage deviceDetailsMessage = deviceMessage.details == null ? DeviceDetailsMessage.DEFAULT_INSTANCE : deviceMessage.details;
                            if (deviceDetailsMessage != null) {
                                this.stateMachine.data.deviceDetails = deviceDetailsMessage;
                            }
                            this.stateMachine.handleEvent(RemoteUpdateEvent.RECEIVED_DEVICE_DETAILS);
                            return;
                        default:
                            return;
                    }
                default:
                    return;
            }
        }
    }
}
