package unnamed;

public final class NetworkList extends dpt<NetworkList, dpu> implements drh {
    public dqh<NetworkConfig> networks;
    public static final NetworkList DEFAULT_INSTANCE;
    private static volatile dro<NetworkList> PARSER;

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
                return new drt(DEFAULT_INSTANCE, "", new Object[]{"", NetworkConfig.class});
            }
            case 3: {
                return new NetworkList();
            }
            case 4: {
                return new dpu<>((byte) 0, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                dro<NetworkList> messageParser = PARSER;
                if (messageParser == null) {
                    Class<NetworkList> networkListClass = NetworkList.class;
                    synchronized (networkListClass) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            dro<NetworkList> messageParser1;
                            PARSER = messageParser1 = new dof<>(NetworkList.DEFAULT_INSTANCE);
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

    private NetworkList() {
        this.networks = (dqh<NetworkConfig>) (dqh) drs.b;
    }

    static {
        DEFAULT_INSTANCE = new NetworkList();
        dpt.o.put(NetworkList.class, NetworkList.DEFAULT_INSTANCE);
    }
}
