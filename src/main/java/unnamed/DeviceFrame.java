/*
 * The top-level message, carrying a protocol version and an envelope. It registers its default
 * instance statically. hasEnvelope tells an unset envelope apart, because getEnvelope then returns
 * Envelope.DEFAULT_INSTANCE instead of null.
 */
package unnamed;

/** The outermost device-protocol message: one frame sent to or from a board. */
public final class DeviceFrame extends ProtoMessage<DeviceFrame, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int protocolVersion;
    public Envelope envelope;

    public static final DeviceFrame DEFAULT_INSTANCE = new DeviceFrame();

    static {
        defaultInstanceMap.put(DeviceFrame.class, DEFAULT_INSTANCE);
    }

    private DeviceFrame() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new DeviceFrame() : commonMethod(method);
    }

    public boolean hasEnvelope() {
        return envelope != null;
    }

    public Envelope getEnvelope() {
        return envelope == null ? Envelope.DEFAULT_INSTANCE : envelope;
    }
}
