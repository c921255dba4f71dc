/*
 * Gives a protocol enum constant its wire number, so callers can read it whatever the enum type.
 */
package unnamed;

/** A protocol enum constant with its wire number. */
public interface ProtoEnum {
    int getNumber();
}
