/*
 * Wire numbers for envelope contents: getNumber gives a constant's number and throws for
 * UNRECOGNIZED, and forNumber searches the constants for a given number.
 */
package unnamed;

/** Which message an envelope carries. */
public enum FrameType implements ProtoEnum {
    UNKNOWN_FRAME_TYPE(0),
    UPDATE(1),
    DEVICE(2),
    OOBE(3),
    CAMERA(4),
    RAINBOW_HAT(5),
    DISPLAY(6),
    APPLICATION(7),
    UNRECOGNIZED(-1);

    private final int number;

    FrameType(int number) {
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
    public static FrameType forNumber(int number) {
        for (FrameType value : values()) {
            // forNumber(5) finds RAINBOW_HAT; forNumber(-1) and forNumber(8) give null, because
            // UNRECOGNIZED is skipped.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
