/*
 * Builds the request frames sent to a device. Each request type fills in a message-specific
 * builder, wraps it in an envelope tagged with a frame type, and stamps the envelope with API
 * VERSION_5. The envelope then goes inside a V1 DeviceFrame. Every builder comes from a default
 * instance through invoke, so each is bound to a new instance.
 */
package unnamed;

/**
 * Builds the request frames the app sends to a board: a V1 frame around an envelope of the
 * current API version holding one request.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    /**
     * Goes through invoke rather than dynamicMethod, so the builder comes back already bound to a
     * new message instance.
     */
    static ProtoBuilder newBuilder(ProtoMessage<?, ?> defaultInstance) {
        return (ProtoBuilder) defaultInstance.invoke(BuildMethod.NEW_BUILDER);
    }

    /** A new envelope builder of the given frame type. */
    static ProtoBuilder envelope(FrameType frameType) {
        // Sets only the frame type; the API version is added later, in frame.
        return newBuilder(Envelope.DEFAULT_INSTANCE).setFrameType(frameType);
    }

    /** Stamps the envelope with the API version and wraps it in a V1 frame. */
    static DeviceFrame frame(ProtoBuilder envelope) {
        // The version is set on the envelope builder itself, before build, so every frame built
        // here carries VERSION_5 inside a V1 frame.
        return (DeviceFrame) newBuilder(DeviceFrame.DEFAULT_INSTANCE)
                .setProtocolVersion(ProtocolVersion.V1)
                .setEnvelope(envelope.setApiVersion(ApiVersion.VERSION_5))
                .build();
    }

    static DeviceFrame appRequest(ProtoBuilder appMessage) {
        // Wraps an application message in an APPLICATION envelope.
        return frame(envelope(FrameType.APPLICATION).setApplication(appMessage));
    }

    static DeviceFrame updateRequest(UpdateMessageType type) {
        // Update requests carry only a message type in an UPDATE envelope.
        return frame(envelope(FrameType.UPDATE)
                .setUpdate(newBuilder(UpdateMessage.DEFAULT_INSTANCE).setMessageType(type)));
    }

    static DeviceFrame deviceRequest(DeviceMessageType type) {
        // Device requests carry only a message type in a DEVICE envelope.
        return frame(envelope(FrameType.DEVICE)
                .setDeviceMessage(newBuilder(DeviceMessage.DEFAULT_INSTANCE).setMessageType(type)));
    }

    /**
     * A DEVICE frame with type GET_DEVICE_DETAILS_REQUEST and no other payload.
     */
    public static DeviceFrame buildGetDeviceDetailsRequest() {
        return deviceRequest(DeviceMessageType.GET_DEVICE_DETAILS_REQUEST);
    }

    public static DeviceFrame buildGetInstalledAppsRequest() {
        return appRequest(newBuilder(AppMessage.DEFAULT_INSTANCE)
                .setMessageType(AppMessageType.GET_INSTALLED_APPS_REQUEST));
    }

    public static DeviceFrame buildGetForegroundAppRequest() {
        return appRequest(newBuilder(AppMessage.DEFAULT_INSTANCE)
                .setMessageType(AppMessageType.GET_FOREGROUND_APP_REQUEST));
    }

    /** The status a sample's screen needs is which app runs, so this asks for the foreground app. */
    public static DeviceFrame buildGetDeviceStatusRequest() {
        // Returns a frame identical to buildGetForegroundAppRequest.
        return buildGetForegroundAppRequest();
    }

    public static DeviceFrame buildStartAppRequest(AppInfo app) {
        // The app goes into a nested StartAppRequest next to the message type.
        return appRequest(newBuilder(AppMessage.DEFAULT_INSTANCE)
                .setMessageType(AppMessageType.START_APP_REQUEST)
                .setStartAppRequest(newBuilder(StartAppRequest.DEFAULT_INSTANCE).setApp(app)));
    }

    public static DeviceFrame buildStopAppRequest(AppInfo app) {
        // Built like the start request, except it uses STOP_APP_REQUEST and a StopAppRequest.
        return appRequest(newBuilder(AppMessage.DEFAULT_INSTANCE)
                .setMessageType(AppMessageType.STOP_APP_REQUEST)
                .setStopAppRequest(newBuilder(StopAppRequest.DEFAULT_INSTANCE).setApp(app)));
    }
}
