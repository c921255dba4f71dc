package unnamed;

public class ConnectionStatusFieldFactory implements dkp, dqc {
    ConnectionStatusFieldFactory() {
    }

    @Override
    public final dqb a(int n) {
        return ConnectionStatus.fromNumber(n);
    }

    @Override
    public Object a() {
        return new dkh<>();
    }

    public ConnectionStatusFieldFactory(djw protoContext) {
    }
}
