package unnamed;

public final class NetworkState extends dpt<NetworkState, dpu> implements drh {
    public int sequenceId;
    public NetworkConfig config;
    public int errorCode;
    public boolean connected;
    public String message;
    public boolean hasError;
    public static final NetworkState DEFAULT_INSTANCE;
    private static volatile dro<NetworkState> PARSER;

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
                        new Object[]{"", "", "", "", "", "", ConnectionStatus.getVerifier()});
            }
            case 3: {
                return new NetworkState();
            }
            case 4: {
                return new dpu<>((byte) 0, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                dro<NetworkState> messageParser = PARSER;
                if (messageParser == null) {
                    Class<NetworkState> networkStateClass = NetworkState.class;
                    synchronized (networkStateClass) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            dro<NetworkState> messageParser1;
                            PARSER = messageParser1 = (dro<NetworkState>)new dof<>(
                                    NetworkState.DEFAULT_INSTANCE);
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

    private NetworkState() {
        this.message = "";
    }

    static {
        DEFAULT_INSTANCE = new NetworkState();
        dpt.o.put(NetworkState.class, NetworkState.DEFAULT_INSTANCE);
    }
}
