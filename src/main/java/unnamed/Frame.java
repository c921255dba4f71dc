package unnamed;

public final class Frame extends dpt<Frame, dpu> implements drh {
    public int sequenceId;
    public int frameType;
    public FrameHeader clientData;
    public FramePayload payload;
    public static final Frame DEFAULT_INSTANCE;
    private static volatile dro<Frame> PARSER;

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
                        new Object[]{"", "", FrameType2.getVerifier(), "", ""});
            }
            case 3: {
                return new Frame();
            }
            case 4: {
                return new dpu<>((byte) 0, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                dro<Frame> messageParser = PARSER;
                if (messageParser == null) {
                    Class<Frame> frameClass = Frame.class;
                    synchronized (frameClass) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            dro<Frame> messageParser1;
                            PARSER = messageParser1 = (dro<Frame>)new dof<>(
                                    Frame.DEFAULT_INSTANCE);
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

    private Frame() {
    }

    static {
        DEFAULT_INSTANCE = new Frame();
        dpt.o.put(Frame.class, Frame.DEFAULT_INSTANCE);
    }
}
