package unnamed;

public class ConnectionStatusFieldFactory implements ValueSupplier, ProtoEnumMap {
    ConnectionStatusFieldFactory() {
    }

    @Override
    public final ProtoEnum findByNumber(int n) {
        return ConnectionStatus.fromNumber(n);
    }

    @Override
    public Object get() {
        return new ProtoMap<>();
    }

    public ConnectionStatusFieldFactory(ProtoContext protoContext) {
    }
}
