/*
 * Implemented per message type; the byte-array form throws InvalidProtocolBufferException on bad
 * input, and the stream form declares IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads one message of a fixed type from wire bytes. */
public interface MessageParser<T> {
    T parseFrom(byte[] bytes) throws InvalidProtocolBufferException;

    T parseFrom(InputStream input) throws IOException;
}
