/*
 * A message that describes one network: a bitmask, an ssid, an auth type number, a signal level, a
 * channel and two flags. dynamicMethod answers the message runtime's requests for schema info,
 * fresh instances, builders, the default instance and a lazily created parser. The static block
 * builds the default instance and registers it under NetworkConfig.class in
 * ProtoMessage.defaultInstanceMap.
 */
package unnamed;

public final class NetworkConfig extends ProtoMessage<NetworkConfig, ProtoBuilder> implements ProtoMessageOrBuilder {
    public int bitmask;
    public String ssid;
    /**
     * Stored as a raw number, so it can hold values that AuthType.fromNumber maps to null.
     */
    public int authType;
    public int signalLevel;
    public int channel;
    public boolean open;
    public boolean hidden;
    public static final NetworkConfig DEFAULT_INSTANCE;
    private static volatile MessageParser<NetworkConfig> PARSER;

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
                // The schema list includes AuthType's verifier, whose isInRange accepts only 0, 1,
                // 2, 3 and 999.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", "", "", AuthType.getVerifier(), ""});
            }
            case 3: {
                return new NetworkConfig();
            }
            case 4: {
                return new ProtoBuilder<>((byte) 0, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // This is double-checked locking. Reading the volatile PARSER again under the
                // class lock means that concurrent first calls create only one parser.
                MessageParser<NetworkConfig> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NetworkConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            PARSER = messageParser = new InstanceParser<>(
                                    NetworkConfig.DEFAULT_INSTANCE);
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

    private NetworkConfig() {
        // Sets ssid to the empty string, so both new instances and the default instance start with
        // a non-null ssid.
        this.ssid = "";
    }

    static {
        DEFAULT_INSTANCE = new NetworkConfig();
        ProtoMessage.defaultInstanceMap.put(NetworkConfig.class, NetworkConfig.DEFAULT_INSTANCE);
    }
}
