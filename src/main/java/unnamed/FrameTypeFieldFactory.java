/*
 * Looks up SetupFrameType constants by number and supplies a new ConcurrentHashMap on each get
 * call.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class FrameTypeFieldFactory implements ValueSupplier, ProtoEnumMap {
    FrameTypeFieldFactory() {
    }

    @Override
    public final ProtoEnum findByNumber(int n) {
        return SetupFrameType.fromNumber(n);
    }

    @Override
    public Object get() {
        return new ConcurrentHashMap();
    }

    /**
     * Ignores the context argument; the resulting factory behaves like one from the no-argument
     * constructor.
     */
    public FrameTypeFieldFactory(ProtoContext protoContext) {
    }
}
