package unnamed;

final class ConnectionStatusChecker implements dqd {
    public static final dqd INSTANCE;

    private ConnectionStatusChecker() {
    }

    @Override
    public final boolean a(int n) {
        return ConnectionStatus.fromNumber(n) != null;
    }

    static {
        INSTANCE = new ConnectionStatusChecker();
    }
}
