/*
 * Numbers the ways to apply an update: 1 to apply only, 2 to apply and reboot, and 0 for unknown.
 * getNumber throws for UNRECOGNIZED, and forNumber returns null for any other number, such as 3.
 */
package unnamed;

/** How a downloaded update is applied. */
public enum ApplyMode implements ProtoEnum {
    UNKNOWN_APPLY_MODE(0),
    APPLY_ONLY(1),
    APPLY_AND_REBOOT(2),
    UNRECOGNIZED(-1);

    private final int number;

    ApplyMode(int number) {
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
    public static ApplyMode forNumber(int number) {
        for (ApplyMode value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
