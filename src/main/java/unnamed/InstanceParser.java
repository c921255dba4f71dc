/*
 * Parses bytes or a stream into T by passing them, together with the default instance, to
 * MessageCodec.parse. The stream form first reads the whole stream into bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** The parser of one message type, reading into fresh instances made from its default. */
public class InstanceParser<T> implements MessageParser<T> {
    private final T defaultInstance;

    public InstanceParser(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public T parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // Declared to throw InvalidProtocolBufferException for malformed bytes.
        return MessageCodec.parse(defaultInstance, bytes);
    }

    @Override
    public T parseFrom(InputStream input) throws IOException {
        return parseFrom(SafeParcelReader.readStreamBytes(input));
    }
}
