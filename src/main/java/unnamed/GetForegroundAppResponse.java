/*
 * Answer message with one public field; the private constructor means new instances come only from
 * dynamicMethod, and the empty default is registered by class when the class loads.
 */
package unnamed;

/** The app in the board's foreground; none when app is unset. */
public final class GetForegroundAppResponse extends ProtoMessage<GetForegroundAppResponse, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public AppInfo app;

    public static final GetForegroundAppResponse DEFAULT_INSTANCE = new GetForegroundAppResponse();

    static {
        defaultInstanceMap.put(GetForegroundAppResponse.class, DEFAULT_INSTANCE);
    }

    private GetForegroundAppResponse() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new GetForegroundAppResponse() : commonMethod(method);
    }
}
