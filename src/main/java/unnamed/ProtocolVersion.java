/*
 * Version numbers of the frame format; UNRECOGNIZED stands for any number this enum does not list.
 */
package unnamed;

/** The version of the device frame format. */
public enum ProtocolVersion implements ProtoEnum {
    UNKNOWN_VERSION(0),
    V1(1),
    UNRECOGNIZED(-1);

    private final int number;

    ProtocolVersion(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a placeholder, so asking for its number throws instead of
        // returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
