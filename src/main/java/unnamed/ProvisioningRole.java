/*
 * The provisioning roles and their wire numbers, with a lookup from a number back to its role.
 */
package unnamed;

/** Which side of Wi-Fi provisioning sent a provisioning frame. */
public enum ProvisioningRole implements ProtoEnum {
    UNKNOWN_ROLE(0),
    PROVISIONER(1),
    PROVISIONEE(2),
    UNRECOGNIZED(-1);

    private final int number;

    ProvisioningRole(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED only holds -1 as a placeholder, so asking for its number throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The constant with this wire number, or null when there is none. */
    public static ProvisioningRole fromNumber(int number) {
        // Scans every constant; for example, 2 returns PROVISIONEE, while an unknown number such
        // as 7 falls through to null.
        for (ProvisioningRole value : values()) {
            // UNRECOGNIZED is excluded, so -1 also returns null.
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
