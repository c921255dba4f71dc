package unnamed;

public final class Packet extends dpt<Packet, dpu> implements drh {
    public int version;
    public int protocolVersion;
    public Frame frame;
    public static final Packet DEFAULT_INSTANCE;
    private static volatile dro<Packet> PARSER;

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
                        new Object[]{"", "", ProtocolVersion2.getVerifier(), ""});
            }
            case 3: {
                return new Packet();
            }
            case 4: {
                return new dpu<>((byte) 0, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                dro<Packet> messageParser = PARSER;
                if (messageParser == null) {
                    Class<Packet> packetClass = Packet.class;
                    synchronized (packetClass) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            dro<Packet> messageParser1;
                            PARSER = messageParser1 = new dof<>(Packet.DEFAULT_INSTANCE);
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

    public static void setFrame(Packet p, dpu builder) {
        p.frame = (Frame) builder.g();
        p.version |= 2;
    }

    private Packet() {
    }

    static {
        DEFAULT_INSTANCE = new Packet();
        dpt.o.put(Packet.class, Packet.DEFAULT_INSTANCE);
    }
}
