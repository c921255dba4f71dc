package unnamed;

import java.util.TreeMap;

public class AuthTypeFieldFactory implements ValueSupplier, ProtoEnumMap {
    AuthTypeFieldFactory() {
    }

    @Override
    public final ProtoEnum findByNumber(int n) {
        return AuthType.fromNumber(n);
    }

    @Override
    public Object get() {
        return new TreeMap();
    }

    public AuthTypeFieldFactory(ProtoContext protoContext) {
    }
}
