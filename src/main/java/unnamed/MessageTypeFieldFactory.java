package unnamed;

import java.util.LinkedHashMap;

public class MessageTypeFieldFactory implements dkp, dqc {
    MessageTypeFieldFactory() {
    }

    @Override
    public final dqb a(int n) {
        return MessageType.fromNumber(n);
    }

    @Override
    public Object a() {
        return new LinkedHashMap();
    }

    public MessageTypeFieldFactory(djw protoContext) {
    }
}
