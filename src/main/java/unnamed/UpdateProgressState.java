/*
 * Maps wire numbers 0 to 7 onto update states, with UNRECOGNIZED held back for values the lookup
 * does not know.
 */
package unnamed;

/** The update states a device reports, in the order the update screens dispatch on. */
public enum UpdateProgressState implements ProtoEnum {
    UNKNOWN_STATE(0),
    IDLE(1),
    CHECKING_FOR_UPDATES(2),
    UPDATE_AVAILABLE(3),
    DOWNLOADING_UPDATE(4),
    FINALIZING_UPDATE(5),
    UPDATED_NEEDS_REBOOT(6),
    REPORTING_ERROR(7),
    UNRECOGNIZED(-1);

    private final int number;

    UpdateProgressState(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // Asking UNRECOGNIZED for a number is reported as IllegalArgumentException, never answered
        // with -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static UpdateProgressState forNumber(int number) {
        for (UpdateProgressState value : values()) {
            // forNumber(4) walks values() to DOWNLOADING_UPDATE; forNumber(8) and forNumber(-1)
            // both end at null, since UNRECOGNIZED is skipped.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
