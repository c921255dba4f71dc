/*
 * A single shared range check for protocol version numbers, created once when the class loads.
 */
package unnamed;

final class ProtocolVersionChecker implements ProtoEnumVerifier {
    public static final ProtoEnumVerifier INSTANCE;

    private ProtocolVersionChecker() {
    }

    @Override
    public final boolean isInRange(int number) {
        // Returns true exactly when PacketProtocolVersion.fromNumber finds a constant for the
        // number.
        return PacketProtocolVersion.fromNumber(number) != null;
    }

    static {
        INSTANCE = new ProtocolVersionChecker();
    }
}
