/*
 * Top-level protocol message with plain public fields, one per kind of content; it registers its
 * shared empty default by class at load time and makes new instances only through dynamicMethod.
 */
package unnamed;

/** A frame's content: the API version, the frame type and the one message of that type. */
public final class Envelope extends ProtoMessage<Envelope, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int version;
    public int frameType;
    public UpdateMessage update;
    public DeviceMessage deviceMessage;
    public OobeMessage oobe;
    public PictureResponse camera;
    public RainbowTestMessage rainbowHat;
    public DisplayMessage display;
    public AppMessage appMessage;
    public CapabilityFlags capabilities;

    public static final Envelope DEFAULT_INSTANCE = new Envelope();

    static {
        defaultInstanceMap.put(Envelope.class, DEFAULT_INSTANCE);
    }

    private Envelope() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new Envelope() : commonMethod(method);
    }

    /**
     * Tells an unset rainbowHat apart from one set to the default message, which getRainbowTest
     * alone cannot do.
     */
    public boolean hasRainbowTest() {
        return rainbowHat != null;
    }

    public RainbowTestMessage getRainbowTest() {
        // Falls back to the shared default so callers can read its fields without a null check.
        return rainbowHat == null ? RainbowTestMessage.DEFAULT_INSTANCE : rainbowHat;
    }
}
