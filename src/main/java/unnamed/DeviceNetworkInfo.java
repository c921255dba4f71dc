/*
 * A message describing a board's network. The state and type are raw ints and the Wi-Fi name
 * starts empty. The default instance is registered statically once the field holds it, and
 * dynamicMethod creates new instances for builders.
 */
package unnamed;

/** A board's network: state, type, Wi-Fi name and IPv4 address (little-endian int). */
public final class DeviceNetworkInfo extends ProtoMessage<DeviceNetworkInfo, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int connectionState;
    public int networkType;
    public String wifiNetwork = "";
    public int ipAddress;

    public static final DeviceNetworkInfo DEFAULT_INSTANCE = new DeviceNetworkInfo();

    static {
        defaultInstanceMap.put(DeviceNetworkInfo.class, DEFAULT_INSTANCE);
    }

    private DeviceNetworkInfo() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new DeviceNetworkInfo() : commonMethod(method);
    }
}
