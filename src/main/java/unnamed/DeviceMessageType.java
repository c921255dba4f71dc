/*
 * Wire numbers for the kinds of device message, with UNRECOGNIZED for numbers that have no
 * constant. getNumber refuses UNRECOGNIZED, and forNumber does a linear search over values().
 */
package unnamed;

/** The kind of a device message. Numbers 1, 2, 4 and 5 are not used by the app. */
public enum DeviceMessageType implements ProtoEnum {
    UNKNOWN_DEVICE_TYPE(0),
    RESERVED_1(1),
    RESERVED_2(2),
    REBOOT_REQUEST(3),
    RESERVED_4(4),
    RESERVED_5(5),
    GET_DEVICE_DETAILS_REQUEST(6),
    GET_DEVICE_DETAILS_RESPONSE(7),
    UNRECOGNIZED(-1);

    private final int number;

    DeviceMessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so asking for its number throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static DeviceMessageType forNumber(int number) {
        for (DeviceMessageType value : values()) {
            // Skipping UNRECOGNIZED makes forNumber(-1) return null. Example: forNumber(7) gives
            // GET_DEVICE_DETAILS_RESPONSE, and forNumber(9) gives null.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
