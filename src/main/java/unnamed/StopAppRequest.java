/*
 * Protocol message carrying the AppInfo of the app to stop. It has a shared default instance
 * registered by class, and dynamicMethod supplies fresh instances.
 */
package unnamed;

/** Asks the board to stop an app. */
public final class StopAppRequest extends ProtoMessage<StopAppRequest, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public AppInfo app;

    public static final StopAppRequest DEFAULT_INSTANCE = new StopAppRequest();

    static {
        defaultInstanceMap.put(StopAppRequest.class, DEFAULT_INSTANCE);
    }

    private StopAppRequest() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new StopAppRequest() : commonMethod(method);
    }
}
