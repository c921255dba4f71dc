package unnamed;

import java.util.Map;

/**
 * ProtoMessage under the second name set: its messages answer a(dpw), which this class bridges to
 * dynamicMethod by ordinal.
 */
public abstract class dpt<M, B> extends ProtoMessage<M, B> {
    protected static final Map<Class<?>, Object> o = defaultInstanceMap;

    protected abstract Object a(dpw method);

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        Object result = a(dpw.values()[method.ordinal()]);
        if (method == BuildMethod.NEW_BUILDER && result instanceof ProtoBuilder) {
            ((ProtoBuilder<?, ?>) result).bindTo(this);
        }
        return result;
    }

    /** Parses bytes into a message of the default instance's type. */
    public static <T> T b(T defaultInstance, byte[] bytes) throws dqi {
        return MessageCodec.parse(defaultInstance, bytes);
    }
}
