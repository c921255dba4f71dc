package unnamed;

import java.util.TreeMap;

public class AuthTypeFieldFactory implements dkp, dqc {
    AuthTypeFieldFactory() {
    }

    @Override
    public final dqb a(int n) {
        return AuthType.fromNumber(n);
    }

    @Override
    public Object a() {
        return new TreeMap();
    }

    public AuthTypeFieldFactory(djw protoContext) {
    }
}
