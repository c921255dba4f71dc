/*
 * Answer message with one public list; instances come only from dynamicMethod, and the shared
 * empty default is registered at class load.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The apps installed on the board. */
public final class GetInstalledAppsResponse extends ProtoMessage<GetInstalledAppsResponse, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    /**
     * Never null, but Collections.emptyList() is immutable: add throws
     * UnsupportedOperationException, so code that fills it must assign a new list.
     */
    public List<AppInfo> apps = Collections.emptyList();

    public static final GetInstalledAppsResponse DEFAULT_INSTANCE = new GetInstalledAppsResponse();

    static {
        defaultInstanceMap.put(GetInstalledAppsResponse.class, DEFAULT_INSTANCE);
    }

    private GetInstalledAppsResponse() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new GetInstalledAppsResponse() : commonMethod(method);
    }
}
