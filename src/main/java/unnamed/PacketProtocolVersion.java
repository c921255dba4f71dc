/*
 * Protocol version enum whose constants carry their wire numbers. fromNumber maps 0 and 1 back to
 * constants and returns null for anything else, such as 2. getVerifier returns
 * ProtocolVersionChecker.INSTANCE.
 */
package unnamed;

public enum PacketProtocolVersion implements ProtoEnum {
    UNKNOWN_VERSION(0),
    V1(1);

    public final int number;

    public static PacketProtocolVersion fromNumber(int number) {
        switch (number) {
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

    public static ProtoEnumVerifier getVerifier() {
        return ProtocolVersionChecker.INSTANCE;
    }

    @Override
    public final int getNumber() {
        return number;
    }

    private PacketProtocolVersion(int number) {
        this.number = number;
    }
}
