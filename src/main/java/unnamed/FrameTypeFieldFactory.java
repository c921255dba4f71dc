package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class FrameTypeFieldFactory implements dkp, dqc {
    FrameTypeFieldFactory() {
    }

    @Override
    public final dqb a(int n) {
        return FrameType2.fromNumber(n);
    }

    @Override
    public Object a() {
        return new ConcurrentHashMap();
    }

    public FrameTypeFieldFactory(djw protoContext) {
    }
}
