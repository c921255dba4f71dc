/*
 * Checks whether a wire number is a known value of one enum.
 */
package unnamed;

/** Tells whether a wire number belongs to an enum. */
public interface ProtoEnumVerifier {
    boolean isInRange(int number);
}
