/*
 * A message holding a board's id as bytes. The value starts as ByteString.EMPTY rather than null;
 * the default instance is registered statically and dynamicMethod builds new ones on request.
 */
package unnamed;

/** A board's id bytes. */
public final class DeviceKey extends ProtoMessage<DeviceKey, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public ByteString value = ByteString.EMPTY;

    public static final DeviceKey DEFAULT_INSTANCE = new DeviceKey();

    static {
        defaultInstanceMap.put(DeviceKey.class, DEFAULT_INSTANCE);
    }

    private DeviceKey() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new DeviceKey() : commonMethod(method);
    }
}
