/*
 * A message that holds a sequence id, a frame type number, a header and a payload. The message
 * runtime drives it through dynamicMethod, asking for schema info, new instances, builders, the
 * shared default instance and a lazily built parser. The static block creates the default instance
 * and registers it under Frame.class in ProtoMessage.defaultInstanceMap.
 */
package unnamed;

public final class Frame extends ProtoMessage<Frame, ProtoBuilder> implements ProtoMessageOrBuilder {
    public int sequenceId;
    public int frameType;
    public FrameHeader clientData;
    public FramePayload payload;
    public static final Frame DEFAULT_INSTANCE;
    private static volatile MessageParser<Frame> PARSER;

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object dynamicMethod(BuildMethod buildMethod) {
        switch (buildMethod.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            default: {
                // Ordinals other than 0 through 6 throw. Every case returns, so placing default
                // among the cases changes nothing.
                throw new UnsupportedOperationException();
            }
            case 2: {
                // The schema list holds SetupFrameType's verifier alongside the plain field
                // entries.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", SetupFrameType.getVerifier(), "", ""});
            }
            case 3: {
                return new Frame();
            }
            case 4: {
                return new ProtoBuilder<>((byte) 0, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // This is double-checked locking. PARSER is volatile and is read again under the
                // class lock, so threads that race here create only one parser and all of them see
                // it.
                MessageParser<Frame> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (Frame.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            PARSER = messageParser = new InstanceParser<>(Frame.DEFAULT_INSTANCE);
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

    private Frame() {
    }

    static {
        // Every request above depends on DEFAULT_INSTANCE, so it is created here, when the class
        // is initialized.
        DEFAULT_INSTANCE = new Frame();
        ProtoMessage.defaultInstanceMap.put(Frame.class, Frame.DEFAULT_INSTANCE);
    }
}
