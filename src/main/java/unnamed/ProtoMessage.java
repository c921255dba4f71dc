/*
 * Base class for protocol messages. A subclass answers runtime requests in dynamicMethod and
 * usually passes every request it does not handle itself to commonMethod. invoke sits in front of
 * dynamicMethod and binds each new builder to the message it came from. Encoding, parsing,
 * equality and hashing all delegate to MessageCodec. Parsers are cached per runtime class in a
 * concurrent map shared by all messages.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of every protocol message. A message answers the runtime's requests in dynamicMethod;
 * the wire form and value equality come from its fields (see MessageCodec).
 */
public abstract class ProtoMessage<M, B> implements ProtoMessageLite {
    /** Each message class registers its default instance here when it is loaded. */
    protected static final Map<Class<?>, Object> defaultInstanceMap = new ConcurrentHashMap<>();

    /**
     * Keyed by runtime class, so each message class gets exactly one parser, made on its first
     * GET_PARSER request and reused after that.
     */
    private static final Map<Class<?>, MessageParser<?>> parsers = new ConcurrentHashMap<>();

    protected abstract Object dynamicMethod(BuildMethod method);

    /** Like dynamicMethod, but a new builder comes bound to a fresh instance of this message. */
    public Object invoke(BuildMethod method) {
        Object result = dynamicMethod(method);
        // Only NEW_BUILDER results that really are builders get bound; every other result passes
        // through unchanged.
        if (method == BuildMethod.NEW_BUILDER && result instanceof ProtoBuilder) {
            ((ProtoBuilder<?, ?>) result).bindTo(this);
        }
        return result;
    }

    /**
     * Answers the requests that are alike for every message whose class was written after the
     * runtime: the memo byte, the blank schema and one parser per class.
     */
    protected final Object commonMethod(BuildMethod method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return new MessageSchemaInfo(this, "", null);
            case NEW_BUILDER:
                return new ProtoBuilder<>((byte) 0, this);
            case GET_DEFAULT_INSTANCE:
                return this;
            case GET_PARSER:
                // computeIfAbsent builds the parser from whichever instance asks first, and every
                // later instance of that class receives the same parser.
                return parsers.computeIfAbsent(getClass(), c -> new InstanceParser<>(this));
            default:
                // NEW_MUTABLE_INSTANCE also ends up here, so a subclass must answer it in
                // dynamicMethod itself or callers get UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    /** A new, empty, mutable instance of this message's class. */
    final ProtoMessage<?, ?> newMutableInstance() {
        // Depends on the subclass answering NEW_MUTABLE_INSTANCE; if it passed the request on to
        // commonMethod, this would throw.
        return (ProtoMessage<?, ?>) dynamicMethod(BuildMethod.NEW_MUTABLE_INSTANCE);
    }

    public byte[] toByteArray() {
        return MessageCodec.encode(this);
    }

    public static <T> T parseFrom(T defaultInstance, byte[] bytes)
            throws InvalidProtocolBufferException {
        return MessageCodec.parse(defaultInstance, bytes);
    }

    @Override
    public boolean equals(Object other) {
        return MessageCodec.valuesEqual(this, other);
    }

    @Override
    public int hashCode() {
        return MessageCodec.valuesHash(this);
    }
}
