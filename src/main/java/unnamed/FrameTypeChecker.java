/*
 * A single shared check that a frame type number is known to SetupFrameType.
 */
package unnamed;

final class FrameTypeChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private FrameTypeChecker() {
    }

    @Override
    public final boolean isInRange(int n) {
        // Returns true exactly when SetupFrameType.fromNumber finds a constant for the number.
        return SetupFrameType.fromNumber(n) != null;
    }

    static {
        INSTANCE = new FrameTypeChecker();
    }
}
