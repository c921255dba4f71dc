/*
 * Builds every message type through one class: the builder is bound to one mutable message
 * instance, and each setter names the type it writes by passing that type's DEFAULT_INSTANCE to
 * target. The first setter on an unbound builder decides the bound type; a setter for another type
 * then throws IllegalStateException. Nested messages are passed as builders and stored as whatever
 * their build() returns, and build() hands out the bound instance itself. The type parameters M
 * and B only shape casts and return types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The one builder of every message. It is bound to a fresh instance of the message it builds
 * (by the runtime's NEW_BUILDER, or by the first setter when made without one); each setter
 * writes one field of that instance, enums as their wire numbers, and build() hands it out.
 */
public class ProtoBuilder<M, B> {
    /**
     * The message being built; null until the constructor or the first setter binds it, and never
     * rebound afterwards.
     */
    private ProtoMessage<?, ?> instance;

    /**
     * The byte argument is ignored; a null defaultInstance leaves the builder unbound, so the
     * first setter chooses the type.
     */
    public ProtoBuilder(byte unused, Object defaultInstance) {
        if (defaultInstance != null) {
            // A given default instance binds the builder at once through bindTo, so the first
            // setter does not choose the type.
            bindTo((ProtoMessage<?, ?>) defaultInstance);
        }
    }

    /** Binds an unbound builder to a fresh instance of the given message's class. */
    final void bindTo(ProtoMessage<?, ?> message) {
        // Only the first binding counts; later calls keep the existing instance, even for another
        // message type.
        if (instance == null) {
            instance = message.newMutableInstance();
        }
    }

    /** The instance being built, checked to be of the default instance's class. */
    @SuppressWarnings("unchecked")
    private <T extends ProtoMessage<?, ?>> T target(T defaultInstance) {
        // Binding happens before the check, so on an unbound builder any setter succeeds and fixes
        // the type.
        bindTo(defaultInstance);
        // Example: a builder first used with setProtocolVersion holds a DeviceFrame; a later
        // setApiVersion asks for Envelope, and this check throws because the classes differ.
        if (instance.getClass() != defaultInstance.getClass()) {
            throw new IllegalStateException("Builder of " + instance.getClass().getSimpleName()
                    + " has no field of " + defaultInstance.getClass().getSimpleName());
        }
        // The unchecked cast is backed by the class check above.
        return (T) instance;
    }

    @SuppressWarnings("unchecked")
    public M build() {
        // Returns the instance itself, not a copy, so setters called after build still change the
        // returned message; an unbound builder returns null.
        return (M) instance;
    }

    @SuppressWarnings("unchecked")
    private static <T> T built(ProtoBuilder<?, ?> builder) {
        // A null builder, or one never bound, leaves the nested field null; otherwise the field
        // holds the same object the nested builder keeps writing to.
        return builder == null ? null : (T) builder.build();
    }

    // DeviceFrame and Envelope.

    public ProtoBuilder<M, B> setProtocolVersion(ProtocolVersion value) {
        // Enum values are stored as their wire numbers from getNumber; a null enum fails here with
        // a NullPointerException.
        target(DeviceFrame.DEFAULT_INSTANCE).protocolVersion = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setEnvelope(ProtoBuilder<?, ?> value) {
        // Binds to DeviceFrame like setProtocolVersion, so the two can be chained on one builder;
        // Envelope setters cannot be mixed in.
        target(DeviceFrame.DEFAULT_INSTANCE).envelope = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setApiVersion(ApiVersion value) {
        target(Envelope.DEFAULT_INSTANCE).version = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setFrameType(FrameType value) {
        // setFrameType is overloaded: a FrameType writes an Envelope and a SetupFrameType writes a
        // Frame, chosen by the argument's static type.
        target(Envelope.DEFAULT_INSTANCE).frameType = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setUpdate(ProtoBuilder<?, ?> value) {
        target(Envelope.DEFAULT_INSTANCE).update = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setDeviceMessage(ProtoBuilder<?, ?> value) {
        target(Envelope.DEFAULT_INSTANCE).deviceMessage = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setOobe(ProtoBuilder<?, ?> value) {
        target(Envelope.DEFAULT_INSTANCE).oobe = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setCamera(ProtoBuilder<?, ?> value) {
        target(Envelope.DEFAULT_INSTANCE).camera = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setRainbowHat(ProtoBuilder<?, ?> value) {
        target(Envelope.DEFAULT_INSTANCE).rainbowHat = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setDisplay(ProtoBuilder<?, ?> value) {
        target(Envelope.DEFAULT_INSTANCE).display = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setApplication(ProtoBuilder<?, ?> value) {
        target(Envelope.DEFAULT_INSTANCE).appMessage = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setCapabilities(ProtoBuilder<?, ?> value) {
        target(Envelope.DEFAULT_INSTANCE).capabilities = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setAuthorization(ProtoBuilder<?, ?> value) {
        // Each nested level needs its own builder: capabilities bind Envelope, authorization binds
        // CapabilityFlags and the auth code binds Authorization.
        target(CapabilityFlags.DEFAULT_INSTANCE).authorization = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setAuthCode(String value) {
        target(Authorization.DEFAULT_INSTANCE).authCode = value;
        return this;
    }

    // Update messages.

    public ProtoBuilder<M, B> setMessageType(UpdateMessageType value) {
        // The setMessageType overloads pick the message by enum type: UpdateMessageType binds
        // UpdateMessage, DeviceMessageType binds DeviceMessage, and so on for those below.
        target(UpdateMessage.DEFAULT_INSTANCE).type = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setVersionResponse(ProtoBuilder<?, ?> value) {
        target(UpdateMessage.DEFAULT_INSTANCE).startUpdateRequest = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setStartUpdate(ProtoBuilder<?, ?> value) {
        target(UpdateMessage.DEFAULT_INSTANCE).updateSettings = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setPayload(StopUpdateResult value) {
        // Message-typed values such as this one are stored by reference, without being built or
        // copied.
        target(UpdateMessage.DEFAULT_INSTANCE).stopUpdateResult = value;
        return this;
    }

    public ProtoBuilder<M, B> setUpdateProgress(ProtoBuilder<?, ?> value) {
        target(UpdateMessage.DEFAULT_INSTANCE).updateProgress = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setPackageId(PackageId value) {
        // PackageId comes in as a finished message here, while setVersion and setBuild fill one on
        // a builder bound to PackageId.
        target(StartUpdateRequest.DEFAULT_INSTANCE).packageId = value;
        return this;
    }

    public ProtoBuilder<M, B> setVersion(String value) {
        // setVersion is overloaded: a String writes PackageId and a PacketProtocolVersion writes
        // Packet.
        target(PackageId.DEFAULT_INSTANCE).version = value;
        return this;
    }

    public ProtoBuilder<M, B> setBuild(String value) {
        target(PackageId.DEFAULT_INSTANCE).build = value;
        return this;
    }

    public ProtoBuilder<M, B> setAutoRestart(boolean value) {
        target(UpdateSettings.DEFAULT_INSTANCE).autoRestart = value;
        return this;
    }

    public ProtoBuilder<M, B> setDeviceLabel(String value) {
        target(UpdateSettings.DEFAULT_INSTANCE).deviceId = value;
        return this;
    }

    public ProtoBuilder<M, B> setApplyMode(ApplyMode value) {
        UpdateSettings settings = target(UpdateSettings.DEFAULT_INSTANCE);
        settings.mode = value.getNumber();
        // Unlike the other enum setters, this also sets hasMode, so a mode whose number is 0 is
        // still marked as set.
        settings.hasMode = true;
        return this;
    }

    public ProtoBuilder<M, B> setProgress(ProtoBuilder<?, ?> value) {
        // setProgress is overloaded: a builder goes into UpdateProgressWrapper and a float into
        // ProgressDetails; a literal such as 0.5f picks the second.
        target(UpdateProgressWrapper.DEFAULT_INSTANCE).progress = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setProgressApplyMode(ApplyMode value) {
        target(UpdateProgress.DEFAULT_INSTANCE).applyMode = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setState(UpdateProgressState value) {
        // setState likewise: UpdateProgressState binds UpdateProgress and ServiceState binds
        // StopAppResponse.
        target(UpdateProgress.DEFAULT_INSTANCE).state = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setDetails(ProtoBuilder<?, ?> value) {
        // setDetails takes a builder here but a DeviceNetworkInfo message in the overload below,
        // which binds DeviceDetailsMessage.
        target(UpdateProgress.DEFAULT_INSTANCE).details = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setTargetPackageId(PackageId value) {
        target(ProgressDetails.DEFAULT_INSTANCE).targetPackageId = value;
        return this;
    }

    public ProtoBuilder<M, B> setProgress(float value) {
        target(ProgressDetails.DEFAULT_INSTANCE).progress = value;
        return this;
    }

    public ProtoBuilder<M, B> setTotalBytes(long value) {
        target(ProgressDetails.DEFAULT_INSTANCE).totalBytes = value;
        return this;
    }

    // Device messages.

    public ProtoBuilder<M, B> setMessageType(DeviceMessageType value) {
        target(DeviceMessage.DEFAULT_INSTANCE).type = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setDeviceDetails(ProtoBuilder<?, ?> value) {
        target(DeviceMessage.DEFAULT_INSTANCE).details = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setDetails(DeviceNetworkInfo value) {
        target(DeviceDetailsMessage.DEFAULT_INSTANCE).networkInfo = value;
        return this;
    }

    public ProtoBuilder<M, B> setFirmwareVersion(String value) {
        target(DeviceDetailsMessage.DEFAULT_INSTANCE).osVersion = value;
        return this;
    }

    public ProtoBuilder<M, B> setBoardType(String value) {
        target(DeviceDetailsMessage.DEFAULT_INSTANCE).model = value;
        return this;
    }

    public ProtoBuilder<M, B> setManufacturer(String value) {
        target(DeviceDetailsMessage.DEFAULT_INSTANCE).manufacturer = value;
        return this;
    }

    public ProtoBuilder<M, B> setSupportsWifi(boolean value) {
        // The three support flags bind DeviceDetailsMessage too, so one builder can chain them
        // with the string setters above.
        target(DeviceDetailsMessage.DEFAULT_INSTANCE).supportsWifi = value;
        return this;
    }

    public ProtoBuilder<M, B> setSupportsBle(boolean value) {
        target(DeviceDetailsMessage.DEFAULT_INSTANCE).supportsBle = value;
        return this;
    }

    public ProtoBuilder<M, B> setSupportsEthernet(boolean value) {
        target(DeviceDetailsMessage.DEFAULT_INSTANCE).supportsEthernet = value;
        return this;
    }

    public ProtoBuilder<M, B> setConnectionState(ConnectionState value) {
        target(DeviceNetworkInfo.DEFAULT_INSTANCE).connectionState = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setNetworkType(NetworkType value) {
        // connectionState and networkType are stored as wire numbers, like the other enum fields.
        target(DeviceNetworkInfo.DEFAULT_INSTANCE).networkType = value.getNumber();
        return this;
    }

    /** Both a board's network and a Wi-Fi network have an SSID; the bound message decides. */
    public ProtoBuilder<M, B> setSsid(String value) {
        // Checks the bound class before calling target: a builder bound to DeviceNetworkInfo
        // writes its own field, an unbound one binds to NetworkConfig, and any other bound type
        // makes target throw.
        if (instance instanceof DeviceNetworkInfo) {
            ((DeviceNetworkInfo) instance).wifiNetwork = value;
        } else {
            target(NetworkConfig.DEFAULT_INSTANCE).ssid = value;
        }
        return this;
    }

    public ProtoBuilder<M, B> setIpAddress(int value) {
        // An int goes to DeviceNetworkInfo; the String overload further down binds NetworkState
        // instead.
        target(DeviceNetworkInfo.DEFAULT_INSTANCE).ipAddress = value;
        return this;
    }

    // OOBE, camera, Rainbow HAT and display messages.

    public ProtoBuilder<M, B> setMessageType(OobeMessageType value) {
        target(OobeMessage.DEFAULT_INSTANCE).type = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setPayload(SetOobeStatusRequest value) {
        // The setPayload overloads are resolved by the value's class; each binds the message that
        // owns that payload type, here OobeMessage.
        target(OobeMessage.DEFAULT_INSTANCE).request = value;
        return this;
    }

    public ProtoBuilder<M, B> setPayload(OobeStatusResponse value) {
        target(OobeMessage.DEFAULT_INSTANCE).response = value;
        return this;
    }

    public ProtoBuilder<M, B> setComplete(boolean value) {
        // Fills a SetOobeStatusRequest, which is passed finished to setPayload on an OobeMessage
        // builder.
        target(SetOobeStatusRequest.DEFAULT_INSTANCE).complete = value;
        return this;
    }

    public ProtoBuilder<M, B> setMessageType(CameraMessageType value) {
        target(PictureResponse.DEFAULT_INSTANCE).count = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setPayload(EmptyMessage value) {
        target(PictureResponse.DEFAULT_INSTANCE).first = value;
        return this;
    }

    public ProtoBuilder<M, B> setPayload(PictureInfo value) {
        target(PictureResponse.DEFAULT_INSTANCE).second = value;
        return this;
    }

    public ProtoBuilder<M, B> setName(String value) {
        target(PictureInfo.DEFAULT_INSTANCE).name = value;
        return this;
    }

    public ProtoBuilder<M, B> setFormat(ImageFormat value) {
        target(PictureInfo.DEFAULT_INSTANCE).count = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setMessageType(RainbowTestMessageType value) {
        target(RainbowTestMessage.DEFAULT_INSTANCE).type = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setPayload(StartRainbowTestRequest value) {
        target(RainbowTestMessage.DEFAULT_INSTANCE).startRequest = value;
        return this;
    }

    public ProtoBuilder<M, B> setPayload(StartRainbowTestResponse value) {
        target(RainbowTestMessage.DEFAULT_INSTANCE).startResponse = value;
        return this;
    }

    public ProtoBuilder<M, B> setPayload(StopRainbowTestRequest value) {
        target(RainbowTestMessage.DEFAULT_INSTANCE).stopRequest = value;
        return this;
    }

    public ProtoBuilder<M, B> setPayload(StopRainbowTestResponse value) {
        target(RainbowTestMessage.DEFAULT_INSTANCE).stopResponse = value;
        return this;
    }

    public ProtoBuilder<M, B> setValue(int value) {
        // Binds StartRainbowTestRequest; the Rainbow HAT payloads reach RainbowTestMessage
        // finished, through setPayload.
        target(StartRainbowTestRequest.DEFAULT_INSTANCE).value = value;
        return this;
    }

    public ProtoBuilder<M, B> setMessageType(DisplayMessageType value) {
        target(DisplayMessage.DEFAULT_INSTANCE).type = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setPayload(StartDisplayTestRequest value) {
        target(DisplayMessage.DEFAULT_INSTANCE).startRequest = value;
        return this;
    }

    public ProtoBuilder<M, B> setPayload(StartDisplayTestResponse value) {
        target(DisplayMessage.DEFAULT_INSTANCE).startResponse = value;
        return this;
    }

    public ProtoBuilder<M, B> setPayload(StopDisplayTestResponse value) {
        target(DisplayMessage.DEFAULT_INSTANCE).stopResponse = value;
        return this;
    }

    public ProtoBuilder<M, B> setMessage(String value) {
        // Fills a StartDisplayTestRequest, which then reaches DisplayMessage through setPayload.
        target(StartDisplayTestRequest.DEFAULT_INSTANCE).message = value;
        return this;
    }

    // App messages.

    public ProtoBuilder<M, B> setMessageType(AppMessageType value) {
        target(AppMessage.DEFAULT_INSTANCE).type = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setInstalledAppsResponse(ProtoBuilder<?, ?> value) {
        target(AppMessage.DEFAULT_INSTANCE).installedApps = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setGetForegroundApp(ProtoBuilder<?, ?> value) {
        target(AppMessage.DEFAULT_INSTANCE).foregroundApp = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setStartAppRequest(ProtoBuilder<?, ?> value) {
        // The start and stop requests are passed as builders, and the app they carry goes in
        // through setApp on those builders.
        target(AppMessage.DEFAULT_INSTANCE).startAppRequest = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setStartAppResponse(ProtoBuilder<?, ?> value) {
        target(AppMessage.DEFAULT_INSTANCE).startApp = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setStopAppRequest(ProtoBuilder<?, ?> value) {
        target(AppMessage.DEFAULT_INSTANCE).stopAppRequest = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setStopAppResponse(ProtoBuilder<?, ?> value) {
        target(AppMessage.DEFAULT_INSTANCE).stopApp = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setUninstall(ProtoBuilder<?, ?> value) {
        target(AppMessage.DEFAULT_INSTANCE).uninstallAppResponse = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setApps(List<AppInfo> value) {
        // Copies the list into a new ArrayList and replaces any earlier apps: calling this twice
        // keeps only the second list, unlike addNetworks, which appends.
        target(GetInstalledAppsResponse.DEFAULT_INSTANCE).apps = new ArrayList<>(value);
        return this;
    }

    /** The foreground answer and the start and stop requests each carry one app. */
    public ProtoBuilder<M, B> setApp(AppInfo value) {
        // Checks the bound class first: StartAppRequest and StopAppRequest keep their own field,
        // and any other builder, unbound included, goes through target for
        // GetForegroundAppResponse.
        if (instance instanceof StartAppRequest) {
            ((StartAppRequest) instance).app = value;
        } else if (instance instanceof StopAppRequest) {
            ((StopAppRequest) instance).app = value;
        } else {
            target(GetForegroundAppResponse.DEFAULT_INSTANCE).app = value;
        }
        return this;
    }

    public ProtoBuilder<M, B> setStartedApp(AppInfo value) {
        // setStartedApp and setStoppedApp write the app of the two responses, which setApp does
        // not reach.
        target(StartAppResponse.DEFAULT_INSTANCE).app = value;
        return this;
    }

    public ProtoBuilder<M, B> setResult(ResultCode value) {
        // setResult is overloaded: ResultCode binds StartAppResponse and LookupResult binds
        // UninstallAppResponse.
        target(StartAppResponse.DEFAULT_INSTANCE).result = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setStoppedApp(AppInfo value) {
        target(StopAppResponse.DEFAULT_INSTANCE).app = value;
        return this;
    }

    public ProtoBuilder<M, B> setState(ServiceState value) {
        target(StopAppResponse.DEFAULT_INSTANCE).result = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setTarget(AppInfo value) {
        target(UninstallAppResponse.DEFAULT_INSTANCE).target_ = value;
        return this;
    }

    public ProtoBuilder<M, B> setResult(LookupResult value) {
        target(UninstallAppResponse.DEFAULT_INSTANCE).count_ = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setLabel(String value) {
        // Fills an AppInfo, which the app setters above take as a finished message.
        target(AppInfo.DEFAULT_INSTANCE).label = value;
        return this;
    }

    public ProtoBuilder<M, B> setPackageName(String value) {
        target(AppInfo.DEFAULT_INSTANCE).packageName = value;
        return this;
    }

    public ProtoBuilder<M, B> setIsSample(boolean value) {
        // label, packageName and isSample all bind AppInfo, so they chain on one builder.
        target(AppInfo.DEFAULT_INSTANCE).isSample = value;
        return this;
    }

    // Setup packets and frames.

    public ProtoBuilder<M, B> setVersion(PacketProtocolVersion value) {
        // Binds Packet; setV1Frame below shares that binding, so version and frame can be chained.
        target(Packet.DEFAULT_INSTANCE).protocolVersion = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setV1Frame(ProtoBuilder<?, ?> value) {
        Packet packet = target(Packet.DEFAULT_INSTANCE);
        // The frame is stored first; then version gains bit 2 without losing its other bits: 1
        // becomes 3, and 2 stays 2.
        packet.frame = built(value);
        // version holds the has-bits: bit 2 marks the frame as set.
        packet.version |= 2;
        return this;
    }

    public ProtoBuilder<M, B> setFrameType(SetupFrameType value) {
        target(Frame.DEFAULT_INSTANCE).frameType = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setConnectionFrame(FrameHeader value) {
        // Frame takes its header and payload as finished messages; FrameHeader's bytes are set
        // through setPayload(ByteString).
        target(Frame.DEFAULT_INSTANCE).clientData = value;
        return this;
    }

    public ProtoBuilder<M, B> setProvisioningFrame(FramePayload value) {
        target(Frame.DEFAULT_INSTANCE).payload = value;
        return this;
    }

    public ProtoBuilder<M, B> setPayload(ByteString value) {
        target(FrameHeader.DEFAULT_INSTANCE).payload = value;
        return this;
    }

    public ProtoBuilder<M, B> setRole(ProvisioningRole value) {
        target(FramePayload.DEFAULT_INSTANCE).frameType = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setProvisionerFrame(ProtoBuilder<?, ?> value) {
        // FramePayload holds either side's message as a built nested builder; passing an unbound
        // builder stores null.
        target(FramePayload.DEFAULT_INSTANCE).provisionerMessage = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setProvisioneeFrame(ProtoBuilder<?, ?> value) {
        target(FramePayload.DEFAULT_INSTANCE).wifiMessage = built(value);
        return this;
    }

    public ProtoBuilder<M, B> setProvisionerFrameType(ProvisionerMessageType value) {
        target(ProvisionerMessage.DEFAULT_INSTANCE).messageType = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setProvisionerRequest(ScanRequestMessage value) {
        target(ProvisionerMessage.DEFAULT_INSTANCE).scanRequest = value;
        return this;
    }

    public ProtoBuilder<M, B> setProvisionerUpdate(ConnectWifiNetwork value) {
        target(ProvisionerMessage.DEFAULT_INSTANCE).connectRequest = value;
        return this;
    }

    public ProtoBuilder<M, B> setProvisioneeFrameType(MessageType value) {
        // WifiMessage takes its type as a wire number and its NetworkList and NetworkState as
        // finished messages.
        target(WifiMessage.DEFAULT_INSTANCE).messageType = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setProvisioneeResponse(NetworkList value) {
        target(WifiMessage.DEFAULT_INSTANCE).networks = value;
        return this;
    }

    public ProtoBuilder<M, B> setProvisioneeStatus(NetworkState value) {
        target(WifiMessage.DEFAULT_INSTANCE).status = value;
        return this;
    }

    public ProtoBuilder<M, B> setRequestNetwork(NetworkConfig value) {
        // Fills a ConnectWifiNetwork, which setProvisionerUpdate then stores in a
        // ProvisionerMessage.
        target(ConnectWifiNetwork.DEFAULT_INSTANCE).network = value;
        return this;
    }

    public ProtoBuilder<M, B> setPassword(String value) {
        target(ConnectWifiNetwork.DEFAULT_INSTANCE).password = value;
        return this;
    }

    // Wi-Fi networks and their state.

    public ProtoBuilder<M, B> setStatusNetwork(NetworkConfig value) {
        // NetworkState takes its network as a finished NetworkConfig, built separately with the
        // setters below.
        target(NetworkState.DEFAULT_INSTANCE).config = value;
        return this;
    }

    public ProtoBuilder<M, B> setConnected(boolean value) {
        target(NetworkState.DEFAULT_INSTANCE).connected = value;
        return this;
    }

    public ProtoBuilder<M, B> setHasInternet(boolean value) {
        target(NetworkState.DEFAULT_INSTANCE).hasError = value;
        return this;
    }

    public ProtoBuilder<M, B> setConnectionStatus(ConnectionStatus value) {
        target(NetworkState.DEFAULT_INSTANCE).errorCode = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setIpAddress(String value) {
        target(NetworkState.DEFAULT_INSTANCE).message = value;
        return this;
    }

    public ProtoBuilder<M, B> setSignalLevel(int value) {
        // signalLevel, channel, hidden, authType and open all bind NetworkConfig, so one builder
        // can chain them.
        target(NetworkConfig.DEFAULT_INSTANCE).signalLevel = value;
        return this;
    }

    public ProtoBuilder<M, B> setChannel(int value) {
        target(NetworkConfig.DEFAULT_INSTANCE).channel = value;
        return this;
    }

    /** A scan reports a frequency where a stored network has a channel; both fill one field. */
    public ProtoBuilder<M, B> setFrequency(int value) {
        // Delegates to setChannel, so on one builder whichever of setChannel and setFrequency runs
        // last wins: 6 then 11 leaves 11.
        return setChannel(value);
    }

    public ProtoBuilder<M, B> setHidden(boolean value) {
        target(NetworkConfig.DEFAULT_INSTANCE).hidden = value;
        return this;
    }

    public ProtoBuilder<M, B> setAuthType(AuthType value) {
        // authType is kept as the AuthType wire number.
        target(NetworkConfig.DEFAULT_INSTANCE).authType = value.getNumber();
        return this;
    }

    public ProtoBuilder<M, B> setOpen(boolean value) {
        target(NetworkConfig.DEFAULT_INSTANCE).open = value;
        return this;
    }

    /** A scan's "saved" flag and a stored network's "open" flag fill one field. */
    public ProtoBuilder<M, B> setSaved(boolean value) {
        // Same field as setOpen: setOpen(true) followed by setSaved(false) leaves false.
        return setOpen(value);
    }

    public ProtoBuilder<M, B> addNetworks(List<NetworkConfig> value) {
        // Appends rather than replaces: two calls with two networks each leave four.
        NetworkList list = target(NetworkList.DEFAULT_INSTANCE);
        // New lists share one empty list, which must stay empty.
        if ((Object) list.networks == ProtoArrayList.EMPTY_LIST) {
            // Reached only when the field is the shared EMPTY_LIST by identity; an empty list of
            // its own is kept and appended to.
            list.networks = new ProtoArrayList<>();
        }
        // Elements are added by reference; the caller's list itself is not kept.
        list.networks.addAll(value);
        return this;
    }
}
