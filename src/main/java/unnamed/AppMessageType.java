/*
 * Numbers each kind of app message for the wire. Requests are odd and responses even, from 1 to
 * 10, and 0 means unknown. getNumber throws on UNRECOGNIZED. forNumber returns null rather than
 * UNRECOGNIZED for any number without a match, such as 11 or -1.
 */
package unnamed;

/** The kind of an app message. */
public enum AppMessageType implements ProtoEnum {
    UNKNOWN_APP_TYPE(0),
    GET_INSTALLED_APPS_REQUEST(1),
    GET_INSTALLED_APPS_RESPONSE(2),
    GET_FOREGROUND_APP_REQUEST(3),
    GET_FOREGROUND_APP_RESPONSE(4),
    START_APP_REQUEST(5),
    START_APP_RESPONSE(6),
    STOP_APP_REQUEST(7),
    STOP_APP_RESPONSE(8),
    UNINSTALL_APP_REQUEST(9),
    UNINSTALL_APP_RESPONSE(10),
    UNRECOGNIZED(-1);

    private final int number;

    AppMessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so it has no number to give.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static AppMessageType forNumber(int number) {
        for (AppMessageType value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
