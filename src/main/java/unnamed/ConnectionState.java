/*
 * Enum with wire numbers 0, 1 and 2, plus UNRECOGNIZED at -1. forNumber does a linear lookup that
 * never returns UNRECOGNIZED, and getNumber refuses that constant. The getValue and fromValue pair
 * maps every int back to some constant for storage.
 */
package unnamed;

/** Whether a board's network is connected. */
public enum ConnectionState implements ProtoEnum {
    UNKNOWN_STATE(0),
    CONNECTED(1),
    DISCONNECTED(2),
    UNRECOGNIZED(-1);

    private final int number;

    ConnectionState(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED stands for a number this enum lacks, so it has no wire number to report.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static ConnectionState forNumber(int number) {
        for (ConnectionState value : values()) {
            // UNRECOGNIZED is excluded, so forNumber(-1) is null, not UNRECOGNIZED.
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
    public static ConnectionState fromValue(int value) {
        ConnectionState result = forNumber(value);
        // fromValue(1) gives CONNECTED, while fromValue(7) and fromValue(-1) both give
        // UNRECOGNIZED.
        return result == null ? UNRECOGNIZED : result;
    }
}
