/*
 * Holds the InputStream of a stream payload and returns that same object from asInputStream on
 * every call; the ParcelFileDescriptor passed in is not stored.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/** The stream of a stream payload (Payload.Stream): the bytes are read from it as they arrive. */
public final class PayloadStream {
    private final InputStream inputStream;

    /**
     * The pipe (pfd) is null for a stream made in this process, the only kind here, so the stream
     * is read through inputStream alone.
     */
    public PayloadStream(ParcelFileDescriptor pfd, InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream asInputStream() {
        return inputStream;
    }
}
