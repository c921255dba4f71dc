/*
 * A proto message for a sample app's detail page: the title, the icon and image names, the source
 * and docs links, and the categories. Strings default to empty and categories to the shared
 * immutable empty list, so an unset field reads as empty, never null, until it is assigned.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A sample app's detail page: title, art, links and categories (resource names and URLs). */
public final class ApplicationModel extends ProtoMessage<ApplicationModel, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public String title = "";
    public String iconRes = "";
    public String imageName = "";
    public String sourceUrl = "";
    public String docsUrl = "";
    public List<Category> categories = Collections.emptyList();

    public static final ApplicationModel DEFAULT_INSTANCE = new ApplicationModel();

    static {
        defaultInstanceMap.put(ApplicationModel.class, DEFAULT_INSTANCE);
    }

    private ApplicationModel() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new ApplicationModel() : commonMethod(method);
    }
}
