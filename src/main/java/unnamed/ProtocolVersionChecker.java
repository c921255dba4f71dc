package unnamed;

final class ProtocolVersionChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private ProtocolVersionChecker() {
    }

    @Override
    public final boolean isInRange(int n) {
        return PacketProtocolVersion.fromNumber(n) != null;
    }

    static {
        INSTANCE = new ProtocolVersionChecker();
    }
}
