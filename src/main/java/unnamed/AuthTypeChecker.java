package unnamed;

final class AuthTypeChecker implements dqd {
    public static final dqd INSTANCE;

    private AuthTypeChecker() {
    }

    @Override
    public final boolean a(int n) {
        return AuthType.fromNumber(n) != null;
    }

    static {
        INSTANCE = new AuthTypeChecker();
    }
}
