/*
 * Looks up ConnectionStatus constants by number and supplies a new ProtoMap on every get call.
 */
package unnamed;

public class ConnectionStatusFieldFactory implements ValueSupplier, ProtoEnumMap {
    ConnectionStatusFieldFactory() {
    }

    @Override
    public final ProtoEnum findByNumber(int number) {
        return ConnectionStatus.fromNumber(number);
    }

    @Override
    public Object get() {
        // Each call allocates a separate map, so two callers never share one.
        return new ProtoMap<>();
    }

    public ConnectionStatusFieldFactory(ProtoContext protoContext) {
    }
}
