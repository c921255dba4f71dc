/*
 * Immutable transfer payload made only through two factories. fromBytes sets TYPE_BYTES and leaves
 * stream null; fromStream sets TYPE_STREAM and leaves bytes null. The type therefore tells which
 * field to read.
 */
package unnamed;

/**
 * Data sent to or received from an endpoint: either bytes ({@link #TYPE_BYTES}) or a stream
 * ({@link #TYPE_STREAM}). The id ties the payload to its {@code PayloadTransferUpdate}s.
 */
public final class Payload {
    public static final int TYPE_BYTES = 1;
    public static final int TYPE_STREAM = 3;

    /** The payload id. */
    public final long id;
    /** The type: {@link #TYPE_BYTES} or {@link #TYPE_STREAM}. */
    public final int type;
    /** The bytes of a bytes payload; null for a stream. */
    public final byte[] bytes;
    /** The stream of a stream payload; null for bytes. */
    public final PayloadStream stream;

    /**
     * Private, so type always matches the factory that made the payload.
     */
    private Payload(long id, int type, byte[] bytes, PayloadStream stream) {
        this.id = id;
        this.type = type;
        this.bytes = bytes;
        this.stream = stream;
    }

    /** A bytes payload with the given id. */
    public static Payload fromBytes(byte[] bytes, long id) {
        // The array is stored as given, not copied, so later changes to it show through the
        // payload.
        return new Payload(id, TYPE_BYTES, bytes, null);
    }

    /** A stream payload with the given id. */
    public static Payload fromStream(PayloadStream stream, long id) {
        return new Payload(id, TYPE_STREAM, null, stream);
    }
}
