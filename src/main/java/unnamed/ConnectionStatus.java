/*
 * Maps connection outcome numbers 0 to 3 to constants and back. fromNumber decodes a number,
 * getNumber encodes a constant, and getVerifier returns the shared checker whose test agrees with
 * fromNumber.
 */
package unnamed;

public enum ConnectionStatus implements ProtoEnum {
    UNKNOWN_CONNECTION_STATUS(0),
    CONNECTED(1),
    CONNECTION_FAILURE(2),
    AUTH_FAILURE(3);

    public final int number;

    /**
     * Any number outside 0 to 3, such as 4 or -1, returns null, and callers must handle that case.
     */
    public static ConnectionStatus fromNumber(int number) {
        switch (number) {
            case 0: {
                return UNKNOWN_CONNECTION_STATUS;
            }
            case 1: {
                return CONNECTED;
            }
            case 2: {
                return CONNECTION_FAILURE;
            }
            case 3: {
                return AUTH_FAILURE;
            }
            default: {
                return null;
            }
        }
    }

    public static ProtoEnumVerifier getVerifier() {
        return ConnectionStatusChecker.INSTANCE;
    }

    @Override
    public final int getNumber() {
        return number;
    }

    private ConnectionStatus(int number) {
        this.number = number;
    }
}
