/*
 * A single shared range check for ConnectionStatus numbers, created once at class load and reached
 * through ConnectionStatus.getVerifier.
 */
package unnamed;

final class ConnectionStatusChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private ConnectionStatusChecker() {
    }

    @Override
    public final boolean isInRange(int number) {
        return ConnectionStatus.fromNumber(number) != null;
    }

    static {
        INSTANCE = new ConnectionStatusChecker();
    }
}
