/*
 * A proto message for app traffic with the board. type holds the kind of message as an int. The
 * other fields hold the request or response bodies and stay null until they are set.
 */
package unnamed;

/** An app message: list, query, start, stop or uninstall apps on the board. */
public final class AppMessage extends ProtoMessage<AppMessage, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    /**
     * Compare this value with the AppMessageType numbers; forNumber there turns it into a
     * constant, or null when it matches none.
     */
    public int type;
    public GetInstalledAppsResponse installedApps;
    public GetForegroundAppResponse foregroundApp;
    public StartAppRequest startAppRequest;
    public StartAppResponse startApp;
    public StopAppRequest stopAppRequest;
    public StopAppResponse stopApp;
    public UninstallAppRequest uninstallApp;
    public UninstallAppResponse uninstallAppResponse;

    public static final AppMessage DEFAULT_INSTANCE = new AppMessage();

    static {
        defaultInstanceMap.put(AppMessage.class, DEFAULT_INSTANCE);
    }

    private AppMessage() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new AppMessage() : commonMethod(method);
    }
}
