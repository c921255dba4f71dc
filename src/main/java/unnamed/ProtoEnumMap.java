/*
 * Maps a wire number back to the enum constant that carries it.
 */
package unnamed;

/** Looks up the constant of a protocol enum by wire number. */
public interface ProtoEnumMap {
    ProtoEnum findByNumber(int number);
}
