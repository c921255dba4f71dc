/*
 * Protobuf-style message with plain public fields; the private constructor leaves every new
 * instance to dynamicMethod, and the shared empty DEFAULT_INSTANCE is registered by class when the
 * class loads.
 */
package unnamed;

/** A display-test message: start or stop the test image, or the device's answer. */
public final class DisplayMessage extends ProtoMessage<DisplayMessage, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int type;
    public StartDisplayTestRequest startRequest;
    public StartDisplayTestResponse startResponse;
    public StopDisplayTestResponse stopResponse;

    public static final DisplayMessage DEFAULT_INSTANCE = new DisplayMessage();

    static {
        // Must stay below DEFAULT_INSTANCE: static initializers run in text order, so placed
        // earlier this would put null into the map.
        defaultInstanceMap.put(DisplayMessage.class, DEFAULT_INSTANCE);
    }

    private DisplayMessage() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new DisplayMessage() : commonMethod(method);
    }
}
