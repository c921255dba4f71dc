/*
 * Message holding a network configuration and a password. Its one default instance is registered
 * in defaultInstanceMap when the class loads. dynamicMethod makes fresh mutable instances and
 * leaves every other operation to the base class.
 */
package unnamed;

/** Asks the provisionee to join a Wi-Fi network. */
public final class ConnectWifiNetwork extends ProtoMessage<ConnectWifiNetwork, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    /**
     * Null until set, while password starts as the empty string.
     */
    public NetworkConfig network;
    public String password = "";

    public static final ConnectWifiNetwork DEFAULT_INSTANCE = new ConnectWifiNetwork();

    static {
        defaultInstanceMap.put(ConnectWifiNetwork.class, DEFAULT_INSTANCE);
    }

    private ConnectWifiNetwork() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new ConnectWifiNetwork() : commonMethod(method);
    }
}
