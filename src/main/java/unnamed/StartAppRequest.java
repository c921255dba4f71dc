/*
 * Protocol message carrying one AppInfo. The private constructor means instances come only from
 * DEFAULT_INSTANCE or from dynamicMethod's new mutable instance.
 */
package unnamed;

/** Asks the board to start an app. */
public final class StartAppRequest extends ProtoMessage<StartAppRequest, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public AppInfo app;

    public static final StartAppRequest DEFAULT_INSTANCE = new StartAppRequest();

    static {
        defaultInstanceMap.put(StartAppRequest.class, DEFAULT_INSTANCE);
    }

    private StartAppRequest() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new StartAppRequest() : commonMethod(method);
    }
}
