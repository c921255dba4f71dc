package unnamed;

final class FrameTypeChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private FrameTypeChecker() {
    }

    @Override
    public final boolean isInRange(int n) {
        return FrameType2.fromNumber(n) != null;
    }

    static {
        INSTANCE = new FrameTypeChecker();
    }
}
