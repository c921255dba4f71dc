package unnamed;

import java.lang.reflect.Type;

public class ProtocolVersionFieldFactory implements dkp, dqc {
    public dix value;
    public Type valueType;

    ProtocolVersionFieldFactory() {
    }

    @Override
    public final dqb a(int n) {
        return ProtocolVersion2.fromNumber(n);
    }

    @Override
    public Object a() {
        return this.value.a();
    }

    public ProtocolVersionFieldFactory(djw protoContext, dix valueSupplier, Type valueType) {
        this.value = valueSupplier;
        this.valueType = valueType;
    }
}
