package unnamed;

public enum ProtocolVersion2 implements dqb {
    UNKNOWN_VERSION(0),
    V1(1);

    public final int number;

    public static ProtocolVersion2 fromNumber(int n) {
        switch (n) {
            case 0: {
                return UNKNOWN_VERSION;
            }
            case 1: {
                return V1;
            }
            default: {
                return null;
            }
        }
    }

    public static dqd getVerifier() {
        return ProtocolVersionChecker.INSTANCE;
    }

    @Override
    public final int a() {
        return number;
    }

    private ProtocolVersion2(int number) {
        this.number = number;
    }
}
