/*
 * The top-level Wi-Fi message: a sequence id, a message type number, a NetworkList and a
 * NetworkState. dynamicMethod answers the runtime's requests for schema info, instances, builders,
 * the default instance and a parser. The static block creates the default instance and registers
 * it under WifiMessage.class in ProtoMessage.defaultInstanceMap.
 */
package unnamed;

public final class WifiMessage extends ProtoMessage<WifiMessage, ProtoBuilder> implements ProtoMessageOrBuilder {
    public int sequenceId;
    /**
     * Stored as a raw number, so a value such as 3 can be held here even though
     * MessageType.fromNumber returns null for it.
     */
    public int messageType;
    public NetworkList networks;
    public NetworkState status;
    public static final WifiMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<WifiMessage> PARSER;

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object dynamicMethod(BuildMethod buildMethod) {
        switch (buildMethod.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            default: {
                // Ordinals other than 0 through 6 throw. Every case returns, so the position of
                // default does not matter.
                throw new UnsupportedOperationException();
            }
            case 2: {
                // The schema list carries MessageType's verifier, which accepts only 0, 1, 2, 998
                // and 999.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", MessageType.getVerifier(), "", ""});
            }
            case 3: {
                return new WifiMessage();
            }
            case 4: {
                return new ProtoBuilder<>((byte) 0, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // This is double-checked locking. The volatile PARSER is checked again under the
                // class lock, so racing first calls create just one parser.
                MessageParser<WifiMessage> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (WifiMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            PARSER = messageParser = new InstanceParser<>(WifiMessage.DEFAULT_INSTANCE);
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

    private WifiMessage() {
    }

    static {
        // Created during class initialization, before any runtime request can reach the schema,
        // builder or parser cases that read it.
        DEFAULT_INSTANCE = new WifiMessage();
        ProtoMessage.defaultInstanceMap.put(WifiMessage.class, WifiMessage.DEFAULT_INSTANCE);
    }
}
