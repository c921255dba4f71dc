package unnamed;

final class ProtocolVersionChecker implements dqd {
    public static final dqd INSTANCE;

    private ProtocolVersionChecker() {
    }

    @Override
    public final boolean a(int n) {
        return ProtocolVersion2.fromNumber(n) != null;
    }

    static {
        INSTANCE = new ProtocolVersionChecker();
    }
}
