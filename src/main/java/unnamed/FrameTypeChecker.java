package unnamed;

final class FrameTypeChecker implements dqd {
    public static final dqd INSTANCE;

    private FrameTypeChecker() {
    }

    @Override
    public final boolean a(int n) {
        return FrameType2.fromNumber(n) != null;
    }

    static {
        INSTANCE = new FrameTypeChecker();
    }
}
