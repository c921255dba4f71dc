/*
 * The outer message, holding a version integer, a protocol version number and a Frame.
 * dynamicMethod answers the runtime's requests for schema info, instances, builders, the default
 * instance and a parser. setFrame builds and attaches a Frame. The static block creates the
 * default instance and registers it under Packet.class in ProtoMessage.defaultInstanceMap.
 */
package unnamed;

public final class Packet extends ProtoMessage<Packet, ProtoBuilder> implements ProtoMessageOrBuilder {
    public int version;
    public int protocolVersion;
    public Frame frame;
    public static final Packet DEFAULT_INSTANCE;
    private static volatile MessageParser<Packet> PARSER;

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object dynamicMethod(BuildMethod buildMethod) {
        switch (buildMethod.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            default: {
                // Ordinals other than 0 through 6 throw. Case order has no effect since each case
                // returns.
                throw new UnsupportedOperationException();
            }
            case 2: {
                // The schema list includes PacketProtocolVersion's verifier among the plain field
                // entries.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", PacketProtocolVersion.getVerifier(), ""});
            }
            case 3: {
                return new Packet();
            }
            case 4: {
                return new ProtoBuilder<>((byte) 0, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // This is double-checked locking. The volatile PARSER is rechecked inside the
                // synchronized block, so concurrent first calls share a single parser.
                MessageParser<Packet> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (Packet.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            PARSER = messageParser = new InstanceParser<>(Packet.DEFAULT_INSTANCE);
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

    public static void setFrame(Packet p, ProtoBuilder builder) {
        // Calls build on the builder and casts the result to Frame, so the builder must produce a
        // Frame or this throws ClassCastException.
        p.frame = (Frame) builder.build();
        // Sets bit value 2 in version and keeps the other bits. For example, version 1 becomes 3,
        // and version 2 stays 2.
        p.version |= 2;
    }

    private Packet() {
    }

    static {
        DEFAULT_INSTANCE = new Packet();
        ProtoMessage.defaultInstanceMap.put(Packet.class, Packet.DEFAULT_INSTANCE);
    }
}
