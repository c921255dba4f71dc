/*
 * Wraps a byte array as an id; of stores the given array itself, without copying it.
 */
package unnamed;

/** A product or instance id as raw bytes. */
public final class ByteCodec {
    public final byte[] id;

    private ByteCodec(byte[] id) {
        this.id = id;
    }

    public static ByteCodec of(byte[] id) {
        return new ByteCodec(id);
    }
}
