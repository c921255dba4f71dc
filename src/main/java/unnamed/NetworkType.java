/*
 * Network type enum with two mappings. getNumber and forNumber handle the wire number: getNumber
 * throws for UNRECOGNIZED and forNumber returns null for an unknown number. getValue and fromValue
 * handle the stored form: they map -1 and any unknown number to UNRECOGNIZED instead of failing.
 */
package unnamed;

/** The kind of network a board is on. */
public enum NetworkType implements ProtoEnum {
    UNKNOWN_NETWORK_TYPE(0),
    WIFI(1),
    ETHERNET(2),
    UNRECOGNIZED(-1);

    private final int number;

    NetworkType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static NetworkType forNumber(int number) {
        for (NetworkType value : values()) {
            // UNRECOGNIZED is skipped, so forNumber(-1) returns null rather than UNRECOGNIZED.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }

    /** The stored form: the wire number, or -1 for UNRECOGNIZED, so storing never throws. */
    public int getValue() {
        return number;
    }

    /** The constant for a stored value; a value with no constant reads as UNRECOGNIZED. */
    public static NetworkType fromValue(int value) {
        NetworkType result = forNumber(value);
        // For example, fromValue(7) and fromValue(-1) both give UNRECOGNIZED, while fromValue(1)
        // gives WIFI.
        return result == null ? UNRECOGNIZED : result;
    }
}
