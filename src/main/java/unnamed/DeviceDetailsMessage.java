/*
 * A message with a board's model, OS version, maker, network info and hardware flags. It registers
 * its default instance in the static block after the field is set. dynamicMethod answers
 * NEW_MUTABLE_INSTANCE with a new empty message and passes other requests to commonMethod.
 */
package unnamed;

/** What a board reports about itself. */
public final class DeviceDetailsMessage extends ProtoMessage<DeviceDetailsMessage, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    /**
     * The strings start empty, not null; networkInfo stays null until it is set.
     */
    public String model = "";
    public String osVersion = "";
    public String manufacturer = "";
    public DeviceNetworkInfo networkInfo;
    public boolean hasCamera;
    public boolean hasDisplay;
    public boolean hasRainbowHat;
    public boolean supportsWifi;
    public boolean supportsBle;
    public boolean supportsEthernet;

    public static final DeviceDetailsMessage DEFAULT_INSTANCE = new DeviceDetailsMessage();

    static {
        defaultInstanceMap.put(DeviceDetailsMessage.class, DEFAULT_INSTANCE);
    }

    private DeviceDetailsMessage() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new DeviceDetailsMessage() : commonMethod(method);
    }
}
