package unnamed;

final class ConnectionStatusChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private ConnectionStatusChecker() {
    }

    @Override
    public final boolean isInRange(int n) {
        return ConnectionStatus.fromNumber(n) != null;
    }

    static {
        INSTANCE = new ConnectionStatusChecker();
    }
}
