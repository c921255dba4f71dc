/*
 * Both a message holding one optional Authorization and a set of static factories for device
 * request frames. Each factory puts a typed message into an envelope from RequestFactory and turns
 * it into a DeviceFrame. Simple requests go through RequestFactory's helpers, while the rainbow
 * test and out-of-box requests build their payload messages here.
 */
package unnamed;

/** What an envelope asks of the other side beyond its message: here, authorization. */
public final class CapabilityFlags extends ProtoMessage<CapabilityFlags, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    /**
     * Null when absent; the default instance leaves it null.
     */
    public Authorization authorization;

    public static final CapabilityFlags DEFAULT_INSTANCE = new CapabilityFlags();

    static {
        defaultInstanceMap.put(CapabilityFlags.class, DEFAULT_INSTANCE);
    }

    private CapabilityFlags() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new CapabilityFlags() : commonMethod(method);
    }

    // The requests below are sent from screens and state machines that name them by purpose.

    /** The second: the app in the foreground. */
    public static DeviceFrame foregroundAppRequest() {
        return RequestFactory.buildGetForegroundAppRequest();
    }

    /** The third: the software version, which the update job starts from. */
    public static DeviceFrame versionRequest() {
        return RequestFactory.updateRequest(UpdateMessageType.GET_VERSION_REQUEST);
    }

    public static DeviceFrame deviceDetailsRequest() {
        return RequestFactory.buildGetDeviceDetailsRequest();
    }

    public static DeviceFrame stopAppRequest(AppInfo app) {
        return RequestFactory.buildStopAppRequest(app);
    }

    /** Starts the Rainbow HAT test, which the board stops by itself after the given time. */
    public static DeviceFrame startRainbowTestRequest(int millis) {
        // Built from the inside out: the payload is built first, set on a RainbowTestMessage
        // builder with START_TEST_REQUEST, placed in a RAINBOW_HAT envelope, then wrapped in the
        // frame. For example, millis 5000 becomes the payload's value 5000.
        return RequestFactory.frame(RequestFactory.envelope(FrameType.RAINBOW_HAT)
                .setRainbowHat(RequestFactory.newBuilder(RainbowTestMessage.DEFAULT_INSTANCE)
                        .setMessageType(RainbowTestMessageType.START_TEST_REQUEST)
                        .setPayload((StartRainbowTestRequest) RequestFactory
                                .newBuilder(StartRainbowTestRequest.DEFAULT_INSTANCE)
                                .setValue(millis)
                                .build())));
    }

    public static DeviceFrame stopRainbowTestRequest() {
        // Stopping needs no data, so the shared default instance serves as the payload.
        return RequestFactory.frame(RequestFactory.envelope(FrameType.RAINBOW_HAT)
                .setRainbowHat(RequestFactory.newBuilder(RainbowTestMessage.DEFAULT_INSTANCE)
                        .setMessageType(RainbowTestMessageType.STOP_TEST_REQUEST)
                        .setPayload(StopRainbowTestRequest.DEFAULT_INSTANCE)));
    }

    /** Tells the board whether its out-of-box setup is complete. */
    public static DeviceFrame setOobeStatusRequest(boolean complete) {
        // Same nesting as the rainbow test, in an OOBE envelope: complete goes into a
        // SetOobeStatusRequest, which is set as the payload.
        return RequestFactory.frame(RequestFactory.envelope(FrameType.OOBE)
                .setOobe(RequestFactory.newBuilder(OobeMessage.DEFAULT_INSTANCE)
                        .setMessageType(OobeMessageType.SET_OOBE_STATUS_REQUEST)
                        .setPayload((SetOobeStatusRequest) RequestFactory
                                .newBuilder(SetOobeStatusRequest.DEFAULT_INSTANCE)
                                .setComplete(complete)
                                .build())));
    }

    /** Asks the board to start its update; it answers with the update settings. */
    public static DeviceFrame startUpdateRequest() {
        // The update requests differ only in message type; updateRequest builds the rest.
        return RequestFactory.updateRequest(UpdateMessageType.START_UPDATE_REQUEST);
    }

    public static DeviceFrame stopUpdateRequest() {
        return RequestFactory.updateRequest(UpdateMessageType.STOP_UPDATE_REQUEST);
    }

    /** Reboots the board; no answer comes. */
    public static DeviceFrame rebootRequest() {
        // Built through deviceRequest, with only the message type set here.
        return RequestFactory.deviceRequest(DeviceMessageType.REBOOT_REQUEST);
    }
}
