package unnamed;

/**
 * A single shared range check for MessageType numbers, created once at class load.
 */
final class MessageTypeChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private MessageTypeChecker() {
    }

    @Override
    public final boolean isInRange(int n) {
        // Accepts exactly 0, 1, 2, 998 and 999, the numbers MessageType.fromNumber maps.
        return MessageType.fromNumber(n) != null;
    }

    static {
        INSTANCE = new MessageTypeChecker();
    }
}
