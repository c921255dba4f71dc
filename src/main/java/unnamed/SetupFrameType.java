/*
 * Wire enum for setup frame types, whose numbers are fixed per constant and not contiguous.
 */
package unnamed;

public enum SetupFrameType implements ProtoEnum {
    UNKNOWN_FRAME_TYPE(0),
    CLIENT_DATA(1),
    WIFI_PROVISIONING(2),
    @Deprecated WIFI_SETUP(999);

    public final int number;

    public static SetupFrameType fromNumber(int n) {
        switch (n) {
            case 0: {
                return UNKNOWN_FRAME_TYPE;
            }
            case 1: {
                return CLIENT_DATA;
            }
            case 2: {
                return WIFI_PROVISIONING;
            }
            case 999: {
                return WIFI_SETUP;
            }
            // Unknown numbers, such as 3 or -1, give null rather than an exception, so callers
            // must check.
            default: {
                return null;
            }
        }
    }

    public static ProtoEnumVerifier getVerifier() {
        return FrameTypeChecker.INSTANCE;
    }

    @Override
    public final int getNumber() {
        return number;
    }

    private SetupFrameType(int number) {
        this.number = number;
    }
}
