/*
 * Looks up MessageType constants by number and supplies a new LinkedHashMap, which keeps insertion
 * order, on every get call.
 */
package unnamed;

import java.util.LinkedHashMap;

public class MessageTypeFieldFactory implements ValueSupplier, ProtoEnumMap {
    MessageTypeFieldFactory() {
    }

    @Override
    public final ProtoEnum findByNumber(int n) {
        return MessageType.fromNumber(n);
    }

    @Override
    public Object get() {
        return new LinkedHashMap();
    }

    /**
     * The context argument is not used, so this builds the same factory as the no-argument
     * constructor.
     */
    public MessageTypeFieldFactory(ProtoContext protoContext) {
    }
}
