/*
 * An immutable wrapper around a byte array: bytes are copied in when a value is created and copied
 * out by toByteArray, and equality compares contents.
 */
package unnamed;

import java.util.Arrays;

/** An immutable run of bytes, the value of a bytes field. */
public final class ByteString {
    /**
     * Shared by every copyFrom of an empty array, so empty values need no new allocation.
     */
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies the array, so later changes to it do not reach this value. */
    public static ByteString copyFrom(byte[] bytes) {
        return bytes.length == 0 ? EMPTY : new ByteString(bytes.clone());
    }

    public byte[] toByteArray() {
        // Returns a copy, so the caller cannot change this value through the returned array.
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    /**
     * Copies len bytes from sourceOffset into target at targetOffset. System.arraycopy throws an
     * IndexOutOfBoundsException when either array runs out, which callers catch.
     */
    public void copyTo(byte[] target, int sourceOffset, int targetOffset, int len) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, len);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        // Based on contents, matching equals: equal contents give equal hashes.
        return Arrays.hashCode(bytes);
    }
}
