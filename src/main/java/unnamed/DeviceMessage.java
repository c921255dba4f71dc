/*
 * A message with a type number and a details or authorization payload. The type is a plain int
 * that DeviceMessageType.forNumber can map to a constant; both payload fields stay null until set.
 * The default instance is registered statically.
 */
package unnamed;

/** A device message: a details request or answer, or the result of authorization. */
public final class DeviceMessage extends ProtoMessage<DeviceMessage, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int type;
    public DeviceDetailsMessage details;
    public AuthorizationResult authorizationResult;

    public static final DeviceMessage DEFAULT_INSTANCE = new DeviceMessage();

    static {
        defaultInstanceMap.put(DeviceMessage.class, DEFAULT_INSTANCE);
    }

    private DeviceMessage() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new DeviceMessage() : commonMethod(method);
    }
}
