/*
 * A single shared range check for AuthType numbers, created once when the class loads.
 */
package unnamed;

final class AuthTypeChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private AuthTypeChecker() {
    }

    @Override
    public final boolean isInRange(int number) {
        // True only for the numbers AuthType.fromNumber maps, so 999 passes and 4 fails.
        return AuthType.fromNumber(number) != null;
    }

    static {
        INSTANCE = new AuthTypeChecker();
    }
}
