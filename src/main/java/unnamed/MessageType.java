/*
 * Maps message kind numbers to constants and back. The numbers are not contiguous: 0, 1 and 2,
 * then 998 and 999, which are deprecated. fromNumber decodes, getNumber encodes, and getVerifier
 * returns a checker that agrees with fromNumber.
 */
package unnamed;

public enum MessageType implements ProtoEnum {
    UNKNOWN_MESSAGE_TYPE(0),
    WIFI_NETWORKS_FOUND(1),
    WIFI_NETWORK_CONNECTION_STATUS_UPDATE(2),
    @Deprecated CONNECTION_STATUS_UPDATE(998),
    @Deprecated CONNECTION_PROGRESS_UPDATE(999);

    public final int number;

    /**
     * Numbers between 3 and 997, and any other value not listed, return null. For example, 998
     * gives CONNECTION_STATUS_UPDATE and 3 gives null.
     */
    public static MessageType fromNumber(int n) {
        switch (n) {
            case 0: {
                return UNKNOWN_MESSAGE_TYPE;
            }
            case 1: {
                return WIFI_NETWORKS_FOUND;
            }
            case 2: {
                return WIFI_NETWORK_CONNECTION_STATUS_UPDATE;
            }
            case 998: {
                return CONNECTION_STATUS_UPDATE;
            }
            case 999: {
                return CONNECTION_PROGRESS_UPDATE;
            }
            default: {
                return null;
            }
        }
    }

    public static ProtoEnumVerifier getVerifier() {
        return MessageTypeChecker.INSTANCE;
    }

    @Override
    public final int getNumber() {
        return number;
    }

    private MessageType(int number) {
        this.number = number;
    }
}
