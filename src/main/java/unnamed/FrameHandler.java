/*
 * Answers one request frame from a simulated device with a canned response frame, and for some
 * responses it also schedules follow-up frames. run picks a branch by the request's frame type and
 * then by its inner message type. Each answering branch fills one shared envelope builder; the
 * envelope is then wrapped in a V1 DeviceFrame and passed to the transport's payload callback for
 * the given device. App start and stop requests change the static TestDeviceService.foregroundApp,
 * so they affect what later foreground queries report. Follow-ups are scheduled on the transport's
 * active TestDeviceService, and an unknown type throws instead of producing an answer.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * One instance carries one request. run keeps no state apart from the three fields; the shared
 * state it changes is static or belongs to the transport.
 */
final class FrameHandler implements Runnable {
    /**
     * Provides the active connection, used for scheduling and device lookups, and the payload
     * callback that receives the response.
     */
    private final FakeDeviceTransport transport;
    private final DeviceFrame request;
    /**
     * Passed to the payload callback and to DeviceRemovalTask. The board-type and label lookups
     * use the active connection's device instead.
     */
    private final DiscoveredDevice device;

    @Override
    public final void run() {
        // Stays null when a request gets no answer; the delivery and follow-up steps at the end
        // check for this.
        DeviceFrame response = null;
        // Read once here. It must be non-null before the update-start and device-details branches
        // run, because both read its device.
        TestDeviceService service = transport.activeConnection;

        // One builder serves the whole response; each answering branch sets its frame type and one
        // sub-message on it.
        ProtoBuilder envelope = (ProtoBuilder) Envelope.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER);
        // The API version is set before dispatch, so every built response carries it, whichever
        // branch runs.
        envelope.setApiVersion(TestDeviceService.API_VERSION);
        // A request without an envelope is read as the default instance, so it does not throw here
        // and is dispatched by the default's frame-type number.
        Envelope requestEnvelope = request.envelope == null ? Envelope.DEFAULT_INSTANCE : request.envelope;

        // forNumber returns null for numbers the enum does not define; the fallback keeps
        // ordinal() from being called on null.
        FrameType frameType = FrameType.forNumber(requestEnvelope.frameType);
        if (frameType == null) {
            frameType = FrameType.UNRECOGNIZED;
        }
        // This label lets a branch that must not answer leave with response still null, skipping
        // the frame build at the end of the block.
        respond: {
            // The cases are the ordinals of the request's frame and message types.
            switch (frameType.ordinal()) {
                // Update requests: ordinal 1 is answered with a version response, 3 with a
                // start-update response, 5 with a stop-update response.
                case 1: {
                    UpdateMessage update = requestEnvelope.update == null ? UpdateMessage.DEFAULT_INSTANCE : requestEnvelope.update;
                    UpdateMessageType updateType = UpdateMessageType.forNumber(update.type);
                    if (updateType == null) {
                        updateType = UpdateMessageType.UNRECOGNIZED;
                    }
                    switch (updateType.ordinal()) {
                        case 1: {
                            // The reported package id is fixed at version 1.0, build 1, which is
                            // the same id buildUpdateState puts into the progress frames.
                            envelope.setFrameType(FrameType.UPDATE)
                                    .setUpdate(((ProtoBuilder) UpdateMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(UpdateMessageType.GET_VERSION_RESPONSE)
                                            .setVersionResponse(((ProtoBuilder) StartUpdateRequest.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                    .setPackageId(TestDeviceService.createPackageId("1.0", "1"))));
                            break;
                        }
                        case 3: {
                            // If the lookup below throws, the envelope already has its frame type
                            // set, but the exception leaves run, so no response is built or sent.
                            ProtoBuilder updateEnvelope = envelope.setFrameType(FrameType.UPDATE);
                            ProtoBuilder updateMessage = ((ProtoBuilder) UpdateMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                    .setMessageType(UpdateMessageType.START_UPDATE_RESPONSE);
                            ProtoBuilder settings = ((ProtoBuilder) UpdateSettings.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                    .setAutoRestart(false);
                            DiscoveredDevice connected = service.device;
                            // Searches BLE_DEVICES in order for the first entry whose endpointId
                            // equals the connected device's. If none matches, the
                            // IllegalArgumentException ends run before any response. Example: if
                            // the connected endpointId is held by the second entry, two entries
                            // are read and the second is used.
                            Iterator<DiscoveredDevice> iterator = FakeDeviceTransport.BLE_DEVICES.iterator();
                            DiscoveredDevice match;
                            do {
                                if (!iterator.hasNext()) {
                                    throw new IllegalArgumentException("Could not find reconnect token for NearbyDevice: " + connected);
                                }
                                match = iterator.next();
                            } while (!connected.endpointId.equals(match.endpointId));
                            // The label comes from the BLE_DEVICES entry found above, not from the
                            // connected device object. Auto restart is off and the mode is
                            // APPLY_ONLY, the same mode the later progress frames carry.
                            updateEnvelope.setUpdate(updateMessage.setStartUpdate(settings
                                    .setDeviceLabel(ConnectRetryCallback.getDisplayName(match))
                                    .setApplyMode(ApplyMode.APPLY_ONLY)));
                            break;
                        }
                        // Stop is answered with an empty default result and changes no state;
                        // progress frames already scheduled by an earlier start keep arriving.
                        case 5: {
                            envelope.setFrameType(FrameType.UPDATE)
                                    .setUpdate(((ProtoBuilder) UpdateMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(UpdateMessageType.STOP_UPDATE_RESPONSE)
                                            .setPayload(StopUpdateResult.DEFAULT_INSTANCE));
                            break;
                        }
                        // Any other update ordinal throws; the exception leaves run and nothing
                        // reaches the payload callback.
                        default:
                            throw new UnsupportedOperationException("Unknown MessageType: " + updateType);
                    }
                    break;
                }
                // Device requests: ordinal 3 is consumed without an answer, and ordinal 6 is
                // answered with device details.
                case 2: {
                    DeviceMessage deviceMessage = requestEnvelope.deviceMessage == null ? DeviceMessage.DEFAULT_INSTANCE : requestEnvelope.deviceMessage;
                    DeviceMessageType deviceType = DeviceMessageType.forNumber(deviceMessage.type);
                    if (deviceType == null) {
                        deviceType = DeviceMessageType.UNRECOGNIZED;
                    }
                    switch (deviceType.ordinal()) {
                        // Leaving the labelled block skips the frame build, so response stays null
                        // and neither the callback nor any follow-up runs.
                        case 3:
                            // No response is sent for this message type.
                            break respond;
                        case 6: {
                            ProtoBuilder deviceEnvelope = envelope.setFrameType(FrameType.DEVICE);
                            ProtoBuilder message = ((ProtoBuilder) DeviceMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                    .setMessageType(DeviceMessageType.GET_DEVICE_DETAILS_RESPONSE);
                            // The network info is built and cast before it is set, unlike the
                            // outer builders, which are passed to their setters unbuilt.
                            ProtoBuilder details = ((ProtoBuilder) DeviceDetailsMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                    .setDetails((DeviceNetworkInfo) ((ProtoBuilder) DeviceNetworkInfo.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setConnectionState(ConnectionState.CONNECTED)
                                            .setNetworkType(NetworkType.WIFI)
                                            .setSsid("fake-ssid")
                                            // 127.0.0.1 in little-endian byte order
                                            .setIpAddress(16777343)
                                            .build())
                                    .setFirmwareVersion("fake-version");
                            // The board type is chosen from the active connection's device, not
                            // the device field. Its endpointId is upper-cased and checked against
                            // IMX7D_IDS first, then RASPBERRY_PI_IDS. Example: an id in both sets
                            // gives iot_imx7d_pico; an id in neither gives iot_unknown.
                            DiscoveredDevice connected = service.device;
                            // All three connectivity flags are reported true, whatever the board
                            // type.
                            deviceEnvelope.setDeviceMessage(message.setDeviceDetails(details
                                    .setBoardType(FakeDeviceTransport.IMX7D_IDS.contains(connected.endpointId.toUpperCase()) ? "iot_imx7d_pico"
                                            : FakeDeviceTransport.RASPBERRY_PI_IDS.contains(connected.endpointId.toUpperCase()) ? "iot_rpi3" : "iot_unknown")
                                    .setManufacturer("Google")
                                    .setSupportsWifi(true)
                                    .setSupportsBle(true)
                                    .setSupportsEthernet(true)));
                            break;
                        }
                        default:
                            throw new UnsupportedOperationException("Unknown MessageType: " + deviceType);
                    }
                    break;
                }
                // OOBE requests: only ordinal 1 is answered, with an empty status response.
                case 3: {
                    OobeMessage oobe = requestEnvelope.oobe == null ? OobeMessage.DEFAULT_INSTANCE : requestEnvelope.oobe;
                    OobeMessageType oobeType = OobeMessageType.forNumber(oobe.type);
                    if (oobeType == null) {
                        oobeType = OobeMessageType.UNRECOGNIZED;
                    }
                    switch (oobeType.ordinal()) {
                        case 1: {
                            envelope.setFrameType(FrameType.OOBE)
                                    .setOobe(((ProtoBuilder) OobeMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(OobeMessageType.SET_OOBE_STATUS_RESPONSE)
                                            .setPayload(OobeStatusResponse.DEFAULT_INSTANCE));
                            break;
                        }
                        default:
                            throw new UnsupportedOperationException("Unknown MessageType: " + oobeType);
                    }
                    break;
                }
                // Camera requests: the type number is read from the count field. Only ordinal 1 is
                // answered, with a picture record that has only a name and the JPEG format set.
                case 4: {
                    PictureResponse camera = requestEnvelope.camera == null ? PictureResponse.DEFAULT_INSTANCE : requestEnvelope.camera;
                    CameraMessageType cameraType = CameraMessageType.forNumber(camera.count);
                    if (cameraType == null) {
                        cameraType = CameraMessageType.UNRECOGNIZED;
                    }
                    switch (cameraType.ordinal()) {
                        case 1: {
                            envelope.setFrameType(FrameType.CAMERA)
                                    .setCamera(((ProtoBuilder) PictureResponse.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(CameraMessageType.GET_PICTURE_RESPONSE)
                                            .setPayload((PictureInfo) ((ProtoBuilder) PictureInfo.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                    .setName("Fake Device!")
                                                    .setFormat(ImageFormat.JPEG_FORMAT)
                                                    .build()));
                            break;
                        }
                        default:
                            throw new UnsupportedOperationException("Unknown MessageType: " + cameraType);
                    }
                    break;
                }
                // Rainbow HAT requests: ordinals 1 and 3 are answered with start-test and
                // stop-test responses. Both have empty payloads and change no state.
                case 5: {
                    RainbowTestMessage rainbowHat = requestEnvelope.rainbowHat == null ? RainbowTestMessage.DEFAULT_INSTANCE : requestEnvelope.rainbowHat;
                    RainbowTestMessageType rainbowType = RainbowTestMessageType.forNumber(rainbowHat.type);
                    if (rainbowType == null) {
                        rainbowType = RainbowTestMessageType.UNRECOGNIZED;
                    }
                    switch (rainbowType.ordinal()) {
                        case 1: {
                            envelope.setFrameType(FrameType.RAINBOW_HAT)
                                    .setRainbowHat(((ProtoBuilder) RainbowTestMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(RainbowTestMessageType.START_TEST_RESPONSE)
                                            .setPayload(StartRainbowTestResponse.DEFAULT_INSTANCE));
                            break;
                        }
                        case 3: {
                            envelope.setFrameType(FrameType.RAINBOW_HAT)
                                    .setRainbowHat(((ProtoBuilder) RainbowTestMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(RainbowTestMessageType.STOP_TEST_RESPONSE)
                                            .setPayload(StopRainbowTestResponse.DEFAULT_INSTANCE));
                            break;
                        }
                        default:
                            throw new UnsupportedOperationException("Unknown MessageType: " + rainbowType);
                    }
                    break;
                }
                // Display requests are answered like the Rainbow HAT pair, but a start answer also
                // triggers an automatic stop frame after the response is delivered.
                case 6: {
                    DisplayMessage display = requestEnvelope.display == null ? DisplayMessage.DEFAULT_INSTANCE : requestEnvelope.display;
                    DisplayMessageType displayType = DisplayMessageType.forNumber(display.type);
                    if (displayType == null) {
                        displayType = DisplayMessageType.UNRECOGNIZED;
                    }
                    switch (displayType.ordinal()) {
                        case 1: {
                            envelope.setFrameType(FrameType.DISPLAY)
                                    .setDisplay(((ProtoBuilder) DisplayMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(DisplayMessageType.START_TEST_RESPONSE)
                                            .setPayload(StartDisplayTestResponse.DEFAULT_INSTANCE));
                            break;
                        }
                        case 3: {
                            envelope.setFrameType(FrameType.DISPLAY)
                                    .setDisplay(((ProtoBuilder) DisplayMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(DisplayMessageType.STOP_TEST_RESPONSE)
                                            .setPayload(StopDisplayTestResponse.DEFAULT_INSTANCE));
                            break;
                        }
                        default:
                            throw new UnsupportedOperationException("Unknown MessageType: " + displayType);
                    }
                    break;
                }
                // App requests read and write the static foregroundApp, which every
                // TestDeviceService instance shares, so a start or stop affects all connections.
                case 7: {
                    AppMessage application = requestEnvelope.appMessage == null ? AppMessage.DEFAULT_INSTANCE : requestEnvelope.appMessage;
                    AppMessageType appType = AppMessageType.forNumber(application.type);
                    if (appType == null) {
                        appType = AppMessageType.UNRECOGNIZED;
                    }
                    switch (appType.ordinal()) {
                        case 1: {
                            // The installed list is always the fixed KNOWN_APPS; the uninstall
                            // branch does not change it.
                            envelope.setFrameType(FrameType.APPLICATION)
                                    .setApplication(((ProtoBuilder) AppMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(AppMessageType.GET_INSTALLED_APPS_RESPONSE)
                                            .setInstalledAppsResponse(((ProtoBuilder) GetInstalledAppsResponse.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                    .setApps(TestDeviceService.KNOWN_APPS)));
                            break;
                        }
                        case 3: {
                            // No app is set on this builder when nothing is in the foreground or
                            // when the foreground package is not in KNOWN_APPS; the client then
                            // gets a foreground response without an app.
                            ProtoBuilder foreground = (ProtoBuilder) GetForegroundAppResponse.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER);
                            found: {
                                // Reports the first KNOWN_APPS entry with the same package name,
                                // so the label and sample flag come from the list, not from the
                                // stored foregroundApp. Example: a stored app with package
                                // com.example.androidthings.button.toolkit is reported as the
                                // Button entry.
                                if (TestDeviceService.foregroundApp != null) {
                                    ImmutableList<AppInfo> apps = TestDeviceService.KNOWN_APPS;
                                    int size = apps.size();
                                    int i = 0;
                                    AppInfo app;
                                    do {
                                        // break found skips setApp once all size entries have been
                                        // compared without a match.
                                        if (i >= size) {
                                            break found;
                                        }
                                        app = apps.get(i);
                                        i++;
                                    } while (!app.packageName.equals(TestDeviceService.foregroundApp.packageName));
                                    foreground.setApp(app);
                                }
                            }
                            envelope.setFrameType(FrameType.APPLICATION)
                                    .setApplication(((ProtoBuilder) AppMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(AppMessageType.GET_FOREGROUND_APP_RESPONSE)
                                            .setGetForegroundApp(foreground));
                            break;
                        }
                        case 5: {
                            // A missing request or app falls back to the default instances, so the
                            // default AppInfo can become the foreground app.
                            StartAppRequest startApp = application.startAppRequest == null ? StartAppRequest.DEFAULT_INSTANCE : application.startAppRequest;
                            AppInfo app = startApp.app == null ? AppInfo.DEFAULT_INSTANCE : startApp.app;
                            // Compared with equals on the whole AppInfo, unlike the package-name
                            // match used for foreground queries.
                            boolean alreadyRunning = app.equals(TestDeviceService.foregroundApp);
                            envelope.setFrameType(FrameType.APPLICATION)
                                    .setApplication(((ProtoBuilder) AppMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(AppMessageType.START_APP_RESPONSE)
                                            .setStartAppResponse(((ProtoBuilder) StartAppResponse.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                    .setStartedApp(app)
                                                    .setResult(alreadyRunning ? ResultCode.ALREADY_RUNNING : ResultCode.SUCCESS)));
                            // The static is updated only after the response is built, and an app
                            // that is not in KNOWN_APPS is accepted as well.
                            if (!alreadyRunning) {
                                TestDeviceService.foregroundApp = app;
                            }
                            break;
                        }
                        case 7: {
                            StopAppRequest stopApp = application.stopAppRequest == null ? StopAppRequest.DEFAULT_INSTANCE : application.stopAppRequest;
                            AppInfo app = stopApp.app == null ? AppInfo.DEFAULT_INSTANCE : stopApp.app;
                            // A stop succeeds only for an app equal to the current foreground one.
                            // Otherwise NOT_RUNNING is reported and the static is left unchanged.
                            boolean running = app.equals(TestDeviceService.foregroundApp);
                            envelope.setFrameType(FrameType.APPLICATION)
                                    .setApplication(((ProtoBuilder) AppMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(AppMessageType.STOP_APP_RESPONSE)
                                            .setStopAppResponse(((ProtoBuilder) StopAppResponse.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                    .setStoppedApp(app)
                                                    .setState(running ? ServiceState.SUCCESS : ServiceState.NOT_RUNNING)));
                            if (running) {
                                TestDeviceService.foregroundApp = null;
                            }
                            break;
                        }
                        case 9: {
                            // Uninstall always reports SUCCESS for the requested target and
                            // changes neither KNOWN_APPS nor foregroundApp, even when the target
                            // is in the foreground.
                            UninstallAppRequest uninstallApp = application.uninstallApp == null ? UninstallAppRequest.DEFAULT_INSTANCE : application.uninstallApp;
                            AppInfo target = uninstallApp.target == null ? AppInfo.DEFAULT_INSTANCE : uninstallApp.target;
                            envelope.setFrameType(FrameType.APPLICATION)
                                    .setApplication(((ProtoBuilder) AppMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setMessageType(AppMessageType.UNINSTALL_APP_RESPONSE)
                                            .setUninstall(((ProtoBuilder) UninstallAppResponse.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                    .setTarget(target)
                                                    .setResult(LookupResult.SUCCESS)));
                            break;
                        }
                        default:
                            throw new UnsupportedOperationException("Unknown MessageType: " + appType);
                    }
                    break;
                }
                // Any frame ordinal outside 1 to 7 throws, so nothing is sent and no follow-up is
                // scheduled.
                default:
                    throw new UnsupportedOperationException("Unknown FrameType: " + frameType);
            }
            // Reached only by branches that break normally; the envelope builder is passed
            // unbuilt, and the V1 frame is built once here.
            response = (DeviceFrame) ((ProtoBuilder) DeviceFrame.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                    .setProtocolVersion(ProtocolVersion.V1)
                    .setEnvelope(envelope)
                    .build();
        }

        // The callback receives the response before any follow-up below is scheduled.
        if (response != null) {
            transport.payloadCallback.onPayloadReceived(device, response);
        }
        if (response != null) {
            // Follow-ups are chosen by inspecting the built response rather than the request, so
            // they depend only on which response type was produced.
            Envelope responseEnvelope = response.envelope == null ? Envelope.DEFAULT_INSTANCE : response.envelope;
            FrameType responseType = FrameType.forNumber(responseEnvelope.frameType);
            if ((responseType == null ? FrameType.UNRECOGNIZED : responseType) == FrameType.UPDATE) {
                UpdateMessage update = responseEnvelope.update == null ? UpdateMessage.DEFAULT_INSTANCE : responseEnvelope.update;
                UpdateMessageType updateType = UpdateMessageType.forNumber(update.type);
                if ((updateType == null ? UpdateMessageType.UNRECOGNIZED : updateType) == UpdateMessageType.START_UPDATE_RESPONSE) {
                    // Simulate an update: state changes, download progress, finalizing, then reboot.
                    TestDeviceService connection = transport.activeConnection;
                    // Passed to RebootTask, which runs it after reporting the reboot state.
                    DeviceRemovalTask removalTask = new DeviceRemovalTask(transport, device);
                    Checks.checkNotNull(removalTask);
                    // These three state frames are scheduled with zero delay, and so is the first
                    // download frame (i = 0).
                    connection.sendDelayed(connection.buildUpdateState(UpdateProgressState.IDLE, 0.0F, 2000000), 0L, TimeUnit.MILLISECONDS);
                    connection.sendDelayed(connection.buildUpdateState(UpdateProgressState.CHECKING_FOR_UPDATES, 0.0F, 2000000), 0L, TimeUnit.MILLISECONDS);
                    connection.sendDelayed(connection.buildUpdateState(UpdateProgressState.UPDATE_AVAILABLE, 0.0F, 2000000), 0L, TimeUnit.MILLISECONDS);
                    // Schedules 101 download frames 100 ms apart with progress i/100: i = 0 at 0
                    // ms with 0.0, i = 50 at 5000 ms with 0.5, i = 100 at 10000 ms with 1.0.
                    for (int i = 0; i <= 100; i++) {
                        connection.sendDelayed(connection.buildUpdateState(UpdateProgressState.DOWNLOADING_UPDATE, i / 100.0F, 2000000), i * 100, TimeUnit.MILLISECONDS);
                        // After the last download slot, the finalizing frame comes
                        // FINALIZING_DELAY_MILLIS later (13000 ms from now), and the reboot task
                        // REBOOT_DELAY_MILLIS after that (16000 ms).
                        if (i == 100) {
                            connection.sendDelayed(connection.buildUpdateState(UpdateProgressState.FINALIZING_UPDATE, 0.0F, 2000000),
                                    i * 100 + TestDeviceService.FINALIZING_DELAY_MILLIS, TimeUnit.MILLISECONDS);
                            connection.schedule(new RebootTask(connection, removalTask),
                                    i * 100 + TestDeviceService.FINALIZING_DELAY_MILLIS + TestDeviceService.REBOOT_DELAY_MILLIS, TimeUnit.MILLISECONDS);
                        }
                    }
                    // Returning skips the display check, which cannot match an UPDATE frame.
                    return;
                }
            }
            // After a display start answer, one STOP_TEST_RESPONSE frame follows 2000 ms later. A
            // client that sends its own stop earlier receives both that stop's answer and this
            // frame.
            FrameType displayFrameType = FrameType.forNumber(responseEnvelope.frameType);
            if ((displayFrameType == null ? FrameType.UNRECOGNIZED : displayFrameType) == FrameType.DISPLAY) {
                DisplayMessage display = responseEnvelope.display == null ? DisplayMessage.DEFAULT_INSTANCE : responseEnvelope.display;
                DisplayMessageType displayType = DisplayMessageType.forNumber(display.type);
                if ((displayType == null ? DisplayMessageType.UNRECOGNIZED : displayType) == DisplayMessageType.START_TEST_RESPONSE) {
                    // A started display test stops by itself after a delay.
                    transport.activeConnection.sendDelayed((DeviceFrame) ((ProtoBuilder) DeviceFrame.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                    .setProtocolVersion(ProtocolVersion.V1)
                                    .setEnvelope(((ProtoBuilder) Envelope.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                            .setFrameType(FrameType.DISPLAY)
                                            .setDisplay(((ProtoBuilder) DisplayMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                    .setMessageType(DisplayMessageType.STOP_TEST_RESPONSE)
                                                    .setPayload(StopDisplayTestResponse.DEFAULT_INSTANCE)))
                                    .build(),
                            TestDeviceService.STOP_TEST_DELAY_MILLIS, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * Nothing is checked here, so a null argument only shows up when run reads it.
     */
    FrameHandler(FakeDeviceTransport session, DeviceFrame request, DiscoveredDevice device) {
        this.transport = session;
        this.request = request;
        this.device = device;
    }
}
