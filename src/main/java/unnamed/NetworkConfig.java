package unnamed;

public final class NetworkConfig extends dpt<NetworkConfig, dpu> implements drh {
    public int bitmask;
    public String ssid;
    public int authType;
    public int signalLevel;
    public int channel;
    public boolean open;
    public boolean hidden;
    public static final NetworkConfig DEFAULT_INSTANCE;
    private static volatile dro<NetworkConfig> PARSER;

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object a(dpw buildMethod) {
        switch (buildMethod.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            default: {
                throw new UnsupportedOperationException();
            }
            case 2: {
                return new drt(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", "", "", AuthType.getVerifier(), ""});
            }
            case 3: {
                return new NetworkConfig();
            }
            case 4: {
                return new dpu<>((byte) 0, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                dro<NetworkConfig> messageParser = PARSER;
                if (messageParser == null) {
                    Class<NetworkConfig> networkConfigClass = NetworkConfig.class;
                    synchronized (networkConfigClass) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            dro<NetworkConfig> messageParser1;
                            PARSER = messageParser1 = (dro<NetworkConfig>)new dof<>(
                                    NetworkConfig.DEFAULT_INSTANCE);
                            messageParser = messageParser1;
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
        this.ssid = "";
    }

    static {
        DEFAULT_INSTANCE = new NetworkConfig();
        dpt.o.put(NetworkConfig.class, NetworkConfig.DEFAULT_INSTANCE);
    }
}
