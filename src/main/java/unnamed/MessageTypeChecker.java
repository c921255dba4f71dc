package unnamed;

final class MessageTypeChecker implements dqd {
    public static final dqd INSTANCE;

    private MessageTypeChecker() {
    }

    @Override
    public final boolean a(int n) {
        return MessageType.fromNumber(n) != null;
    }

    static {
        INSTANCE = new MessageTypeChecker();
    }
}
