/*
 * The kinds of provisioner message and their wire numbers, with a lookup from a number back to its
 * constant.
 */
package unnamed;

/** The kind of a provisioner message. */
public enum ProvisionerMessageType implements ProtoEnum {
    UNKNOWN_MESSAGE_TYPE(0),
    SCAN_FOR_WIFI_NETWORKS(1),
    CONNECT_TO_WIFI_NETWORK(2),
    UNRECOGNIZED(-1);

    private final int number;

    ProvisionerMessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so asking for one throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static ProvisionerMessageType fromNumber(int number) {
        // Linear scan over the four constants; for example, 2 returns CONNECT_TO_WIFI_NETWORK.
        for (ProvisionerMessageType value : values()) {
            // UNRECOGNIZED is skipped, so -1 returns null instead of the placeholder.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
