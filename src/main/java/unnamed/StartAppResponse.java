/*
 * Protocol message pairing an AppInfo with an int result. Its default instance is registered by
 * class when the class loads, and dynamicMethod builds mutable instances and defers everything
 * else to commonMethod.
 */
package unnamed;

/** The board's answer to a start request. */
public final class StartAppResponse extends ProtoMessage<StartAppResponse, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public AppInfo app;
    public int result;

    public static final StartAppResponse DEFAULT_INSTANCE = new StartAppResponse();

    static {
        defaultInstanceMap.put(StartAppResponse.class, DEFAULT_INSTANCE);
    }

    private StartAppResponse() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new StartAppResponse() : commonMethod(method);
    }
}
