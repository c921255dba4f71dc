/*
 * Registers its shared empty default by class at load time and leaves every other instance to
 * dynamicMethod, as the private constructor allows nothing else.
 */
package unnamed;

/** A provisioning frame: who sends it, and the provisioner's or the provisionee's message. */
public final class FramePayload extends ProtoMessage<FramePayload, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int frameType;
    public ProvisionerMessage provisionerMessage;
    public WifiMessage wifiMessage;

    public static final FramePayload DEFAULT_INSTANCE = new FramePayload();

    static {
        // Runs after DEFAULT_INSTANCE is set, since static initializers go in text order; moved
        // above it, this would register null.
        defaultInstanceMap.put(FramePayload.class, DEFAULT_INSTANCE);
    }

    private FramePayload() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new FramePayload() : commonMethod(method);
    }
}
