/*
 * A message holding a board's name and id. DEFAULT_INSTANCE is declared before the static block,
 * so it is already built when it is registered; dynamicMethod makes new instances for
 * NEW_MUTABLE_INSTANCE.
 */
package unnamed;

/** A stored board's name and id. */
public final class DeviceConfig extends ProtoMessage<DeviceConfig, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public String name = "";
    public DeviceKey deviceId;

    public static final DeviceConfig DEFAULT_INSTANCE = new DeviceConfig();

    static {
        defaultInstanceMap.put(DeviceConfig.class, DEFAULT_INSTANCE);
    }

    private DeviceConfig() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new DeviceConfig() : commonMethod(method);
    }
}
