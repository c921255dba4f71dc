/*
 * Wire numbers for update message kinds, paired as request and response: 1 and 2, 3 and 4, 5 and
 * 6, with 7 unpaired.
 */
package unnamed;

/** The kind of an update message. */
public enum UpdateMessageType implements ProtoEnum {
    UNKNOWN_UPDATE_TYPE(0),
    GET_VERSION_REQUEST(1),
    GET_VERSION_RESPONSE(2),
    START_UPDATE_REQUEST(3),
    START_UPDATE_RESPONSE(4),
    STOP_UPDATE_REQUEST(5),
    STOP_UPDATE_RESPONSE(6),
    UPDATE_PROGRESS(7),
    UNRECOGNIZED(-1);

    private final int number;

    UpdateMessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED stands for a number outside this list, so it has no number of its own to
        // give.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static UpdateMessageType forNumber(int number) {
        for (UpdateMessageType value : values()) {
            // Linear scan over values(); the UNRECOGNIZED guard makes forNumber(-1) return null
            // too, while forNumber(7) gives UPDATE_PROGRESS.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
