/*
 * Maps authentication numbers to constants and back. fromNumber turns a number into a constant,
 * getNumber returns the number a constant was built with, and getVerifier hands out the shared
 * checker that accepts exactly the numbers fromNumber knows.
 */
package unnamed;

public enum AuthType implements ProtoEnum {
    UNKNOWN_AUTH_TYPE(0),
    OPEN(1),
    WPA_PSK(2),
    WEP(3),
    @Deprecated WPA_EAP(999);

    public final int number;

    /**
     * Only 0, 1, 2, 3 and 999 map to a constant; any other number, such as 4 or -1, returns null
     * rather than throwing.
     */
    public static AuthType fromNumber(int number) {
        switch (number) {
            case 0: {
                return UNKNOWN_AUTH_TYPE;
            }
            case 1: {
                return OPEN;
            }
            case 2: {
                return WPA_PSK;
            }
            case 3: {
                return WEP;
            }
            case 999: {
                return WPA_EAP;
            }
            default: {
                return null;
            }
        }
    }

    public static ProtoEnumVerifier getVerifier() {
        return AuthTypeChecker.INSTANCE;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    private AuthType(int number) {
        this.number = number;
    }
}
