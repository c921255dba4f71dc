package unnamed;

import java.util.Arrays;

/** A product or instance id as raw bytes; equal bytes are the same id. */
public final class ByteCodec {
    public final byte[] id;

    private ByteCodec(byte[] id) {
        this.id = id;
    }

    public static ByteCodec of(byte[] id) {
        return new ByteCodec(id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteCodec && Arrays.equals(id, ((ByteCodec) other).id);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(id);
    }
}
