/*
 * A proto message listing one kit's apps, keyed by kit id. The list starts as the shared immutable
 * empty list, so getAppsList never returns null, but nothing can be added to that default list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The sample apps for one kit, as the bundled metadata lists them. */
public final class AppList extends ProtoMessage<AppList, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int kitId;
    public List<AppInfo> apps = Collections.emptyList();

    public static final AppList DEFAULT_INSTANCE = new AppList();

    static {
        defaultInstanceMap.put(AppList.class, DEFAULT_INSTANCE);
    }

    private AppList() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new AppList() : commonMethod(method);
    }

    public List<AppInfo> getAppsList() {
        return apps;
    }
}
