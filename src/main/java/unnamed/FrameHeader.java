/*
 * A message with an integer version and a byte-string payload. dynamicMethod answers the message
 * runtime's requests for schema info, instances, builders, the default instance and a parser. The
 * static block creates the default instance and registers it under FrameHeader.class in
 * ProtoMessage.defaultInstanceMap.
 */
package unnamed;

public final class FrameHeader extends ProtoMessage<FrameHeader, ProtoBuilder> implements ProtoMessageOrBuilder {
    public int version;
    /**
     * Starts as the empty byte string instead of null, both in new instances and in the default
     * instance.
     */
    public ByteString payload = ByteString.EMPTY;
    public static final FrameHeader DEFAULT_INSTANCE;
    private static volatile MessageParser<FrameHeader> PARSER;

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
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new FrameHeader();
            }
            case 4: {
                return new ProtoBuilder<>((byte) 0, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // This is double-checked locking. The volatile PARSER is checked again inside the
                // lock, so racing threads build only one parser and every thread sees the
                // published one.
                MessageParser<FrameHeader> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (FrameHeader.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            PARSER = messageParser =
                                    new InstanceParser<>(FrameHeader.DEFAULT_INSTANCE);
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

    private FrameHeader() {
    }

    static {
        // Built during class initialization, so the schema, builder and parser cases always find a
        // non-null default instance.
        DEFAULT_INSTANCE = new FrameHeader();
        ProtoMessage.defaultInstanceMap.put(FrameHeader.class, FrameHeader.DEFAULT_INSTANCE);
    }
}
