package unnamed;

public final class WifiMessage extends dpt<WifiMessage, dpu> implements drh {
    public int sequenceId;
    public int messageType;
    public NetworkList networks;
    public NetworkState status;
    public static final WifiMessage DEFAULT_INSTANCE;
    private static volatile dro<WifiMessage> PARSER;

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
                        new Object[]{"", "", MessageType.getVerifier(), "", ""});
            }
            case 3: {
                return new WifiMessage();
            }
            case 4: {
                return new dpu<>((byte) 0, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                dro<WifiMessage> messageParser = PARSER;
                if (messageParser == null) {
                    Class<WifiMessage> wifiMessageClass = WifiMessage.class;
                    synchronized (wifiMessageClass) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            dro<WifiMessage> messageParser1;
                            PARSER = messageParser1 = (dro<WifiMessage>)new dof<>(
                                    WifiMessage.DEFAULT_INSTANCE);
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

    private WifiMessage() {
    }

    static {
        DEFAULT_INSTANCE = new WifiMessage();
        dpt.o.put(WifiMessage.class, WifiMessage.DEFAULT_INSTANCE);
    }
}
