/*
 * Wire numbers for the kinds of display-test message; getNumber maps a constant to its number and
 * forNumber maps a number back, with UNRECOGNIZED having no usable number of its own.
 */
package unnamed;

/** The kind of a display-test message. */
public enum DisplayMessageType implements ProtoEnum {
    UNKNOWN_DISPLAY_TYPE(0),
    START_TEST_REQUEST(1),
    START_TEST_RESPONSE(2),
    STOP_TEST_REQUEST(3),
    STOP_TEST_RESPONSE(4),
    UNRECOGNIZED(-1);

    private final int number;

    DisplayMessageType(int number) {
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
    public static DisplayMessageType forNumber(int number) {
        for (DisplayMessageType value : values()) {
            // Skipping UNRECOGNIZED makes forNumber(-1) return null; forNumber(3) gives
            // STOP_TEST_REQUEST and forNumber(9) gives null.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
