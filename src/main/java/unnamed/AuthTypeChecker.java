package unnamed;

final class AuthTypeChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private AuthTypeChecker() {
    }

    @Override
    public final boolean isInRange(int n) {
        return AuthType.fromNumber(n) != null;
    }

    static {
        INSTANCE = new AuthTypeChecker();
    }
}
