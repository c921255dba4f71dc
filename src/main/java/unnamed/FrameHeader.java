package unnamed;

public final class FrameHeader extends dpt<FrameHeader, dpu> implements drh {
    public int version;
    public ByteString payload = ByteString.EMPTY;
    public static final FrameHeader DEFAULT_INSTANCE;
    private static volatile dro<FrameHeader> PARSER;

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
                return new drt(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new FrameHeader();
            }
            case 4: {
                return new dpu<>((byte) 0, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                dro<FrameHeader> messageParser = PARSER;
                if (messageParser == null) {
                    Class<FrameHeader> frameHeaderClass = FrameHeader.class;
                    synchronized (frameHeaderClass) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            dro<FrameHeader> messageParser1;
                            PARSER = messageParser1 = (dro<FrameHeader>)new dof<>(
                                    FrameHeader.DEFAULT_INSTANCE);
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

    private FrameHeader() {
    }

    static {
        DEFAULT_INSTANCE = new FrameHeader();
        dpt.o.put(FrameHeader.class, FrameHeader.DEFAULT_INSTANCE);
    }
}
