/*
 * Looks up PacketProtocolVersion constants by number, and get passes through to the value supplier
 * given at construction. The stored valueType is kept but not read here.
 */
package unnamed;

import java.lang.reflect.Type;

public class ProtocolVersionFieldFactory implements ValueSupplier, ProtoEnumMap {
    public ValueSupplier value;
    public Type valueType;

    ProtocolVersionFieldFactory() {
    }

    @Override
    public final ProtoEnum findByNumber(int number) {
        return PacketProtocolVersion.fromNumber(number);
    }

    @Override
    public Object get() {
        // Only an instance made with the three-argument constructor has a value, so through the
        // no-argument constructor value stays null and this call throws NullPointerException.
        return this.value.get();
    }

    public ProtocolVersionFieldFactory(ProtoContext protoContext, ValueSupplier valueSupplier, Type valueType) {
        this.value = valueSupplier;
        this.valueType = valueType;
    }
}
