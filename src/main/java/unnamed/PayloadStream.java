package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/** The stream of a stream payload (Payload.Stream): the bytes are read from it as they arrive. */
public final class PayloadStream {
    /** The pipe the stream came through; null for a stream made in this process. */
    private final ParcelFileDescriptor pfd;
    private final InputStream inputStream;

    public PayloadStream(ParcelFileDescriptor pfd, InputStream inputStream) {
        this.pfd = pfd;
        this.inputStream = inputStream;
    }

    public InputStream asInputStream() {
        return inputStream;
    }
}
