/*
 * Provisioner message holding a type number and, depending on the request, a scan request or a
 * connect request. Like other messages, it registers its default instance when the class loads.
 */
package unnamed;

/** A message from the provisioner: scan for networks, or connect to one. */
public final class ProvisionerMessage extends ProtoMessage<ProvisionerMessage, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int messageType;
    public ScanRequestMessage scanRequest;
    public ConnectWifiNetwork connectRequest;

    public static final ProvisionerMessage DEFAULT_INSTANCE = new ProvisionerMessage();

    static {
        // Registered in the static initializer, so the runtime can look up the default instance by
        // class as soon as the class is loaded.
        defaultInstanceMap.put(ProvisionerMessage.class, DEFAULT_INSTANCE);
    }

    private ProvisionerMessage() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        // Only mutable-instance creation is specific to this class; every other runtime request
        // goes to commonMethod.
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new ProvisionerMessage() : commonMethod(method);
    }
}
