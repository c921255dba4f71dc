/*
 * A message that holds a repeated list of NetworkConfig entries. dynamicMethod answers the
 * runtime's requests for schema info, instances, builders, the default instance and a parser. The
 * static block creates the default instance and registers it under NetworkList.class in
 * ProtoMessage.defaultInstanceMap.
 */
package unnamed;

public final class NetworkList extends ProtoMessage<NetworkList, ProtoBuilder> implements ProtoMessageOrBuilder {
    public ProtoList<NetworkConfig> networks;
    public static final NetworkList DEFAULT_INSTANCE;
    private static volatile MessageParser<NetworkList> PARSER;

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object dynamicMethod(BuildMethod buildMethod) {
        switch (buildMethod.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            default: {
                // Ordinals other than 0 through 6 throw. Case order has no effect because each
                // case returns.
                throw new UnsupportedOperationException();
            }
            case 2: {
                // The schema list names NetworkConfig.class, which tells the runtime what type the
                // elements of the repeated field are.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", NetworkConfig.class});
            }
            case 3: {
                return new NetworkList();
            }
            case 4: {
                return new ProtoBuilder<>((byte) 0, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // This is double-checked locking. PARSER is volatile and is rechecked inside the
                // lock, so racing first calls still yield a single shared parser.
                MessageParser<NetworkList> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NetworkList.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            PARSER = messageParser = new InstanceParser<>(
                                    NetworkList.DEFAULT_INSTANCE);
                        }
                    }
                }
                return messageParser;
            }
            case 1: {
                return null;
            }
        }
    }

    private NetworkList() {
        // Every new instance starts with the one shared ProtoArrayList.EMPTY_LIST instead of
        // allocating its own list. The cast through the raw ProtoList type only adapts the generic
        // type.
        this.networks = (ProtoList<NetworkConfig>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    static {
        DEFAULT_INSTANCE = new NetworkList();
        ProtoMessage.defaultInstanceMap.put(NetworkList.class, NetworkList.DEFAULT_INSTANCE);
    }
}
