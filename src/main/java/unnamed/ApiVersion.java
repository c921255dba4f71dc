/*
 * Maps device API versions to their wire numbers: 0 for unknown and 1 to 5 for the versions.
 * forNumber searches the constants and returns null for any number without a match, such as 6 or
 * -1, because UNRECOGNIZED is skipped.
 */
package unnamed;

/** The device API version an envelope carries; higher versions offer more jobs. */
public enum ApiVersion implements ProtoEnum {
    UNKNOWN_API_VERSION(0),
    VERSION_1(1),
    VERSION_2(2),
    VERSION_3(3),
    VERSION_4(4),
    VERSION_5(5),
    UNRECOGNIZED(-1);

    private final int number;

    ApiVersion(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED answers -1 instead of throwing: callers compare it with known numbers.
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static ApiVersion forNumber(int number) {
        for (ApiVersion value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
