package unnamed;

import java.io.ByteArrayOutputStream;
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
        return MessageCodec.parse(defaultInstance, bytes);
    }

    @Override
    public T parseFrom(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = input.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return parseFrom(out.toByteArray());
    }
}
