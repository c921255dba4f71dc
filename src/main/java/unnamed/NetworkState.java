/*
 * A message that reports a network's state: a sequence id, the NetworkConfig concerned, an error
 * code, a connected flag, a message text and an error flag. dynamicMethod answers the runtime's
 * requests for schema info, instances, builders, the default instance and a parser. The static
 * block creates the default instance and registers it under NetworkState.class in
 * ProtoMessage.defaultInstanceMap.
 */
package unnamed;

public final class NetworkState extends ProtoMessage<NetworkState, ProtoBuilder> implements ProtoMessageOrBuilder {
    public int sequenceId;
    public NetworkConfig config;
    public int errorCode;
    public boolean connected;
    public String message;
    public boolean hasError;
    public static final NetworkState DEFAULT_INSTANCE;
    private static volatile MessageParser<NetworkState> PARSER;

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object dynamicMethod(BuildMethod buildMethod) {
        switch (buildMethod.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            default: {
                // Ordinals other than 0 through 6 throw. Every case returns, so placing default
                // first among them changes nothing.
                throw new UnsupportedOperationException();
            }
            case 2: {
                // The schema list ends with ConnectionStatus's verifier, which accepts only the
                // numbers 0 to 3.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", "", "", ConnectionStatus.getVerifier()});
            }
            case 3: {
                return new NetworkState();
            }
            case 4: {
                return new ProtoBuilder<>((byte) 0, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // This is double-checked locking. The volatile PARSER is read again under the
                // class lock, so only one parser is ever built and stored.
                MessageParser<NetworkState> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NetworkState.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            PARSER = messageParser = new InstanceParser<>(
                                    NetworkState.DEFAULT_INSTANCE);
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

    private NetworkState() {
        // Sets message to the empty string, so neither new instances nor the default instance
        // start with a null message.
        this.message = "";
    }

    static {
        DEFAULT_INSTANCE = new NetworkState();
        ProtoMessage.defaultInstanceMap.put(NetworkState.class, NetworkState.DEFAULT_INSTANCE);
    }
}
