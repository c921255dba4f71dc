/*
 * Looks up string resources by name at run time, in the package that defines the app's own name
 * string, and gives null instead of failing when a name is missing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** Reads string resources of the app by name, such as the Firebase options. */
public final class ResourceValues {
    private final Resources resources;
    private final String packageName;

    public ResourceValues(Context context) {
        resources = context.getResources();
        packageName = resources.getResourcePackageName(R.string.app_name);
    }

    /** The string resource with this name, or null when the app has none. */
    public String getString(String name) {
        int id = resources.getIdentifier(name, "string", packageName);
        // getIdentifier answers 0 for an unknown name, which becomes null here instead of being
        // passed on to getString.
        return id == 0 ? null : resources.getString(id);
    }
}
