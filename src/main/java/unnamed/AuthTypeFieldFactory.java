/*
 * Looks up AuthType constants by number and, on each get call, supplies a new empty TreeMap.
 */
package unnamed;

import java.util.TreeMap;

public class AuthTypeFieldFactory implements ValueSupplier, ProtoEnumMap {
    AuthTypeFieldFactory() {
    }

    @Override
    public final ProtoEnum findByNumber(int number) {
        return AuthType.fromNumber(number);
    }

    @Override
    public Object get() {
        return new TreeMap();
    }

    /**
     * The context argument is not used, so this builds the same stateless factory as the
     * no-argument constructor.
     */
    public AuthTypeFieldFactory(ProtoContext protoContext) {
    }
}
