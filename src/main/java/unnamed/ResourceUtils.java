/*
 * Turns a resource type and name into the resource's numeric id, looked up in the app's own
 * package, so data files can refer to images and raw files by name.
 */
package unnamed;

import android.content.Context;

/** Finds the app's resources by name, for data files that name their images and raw files. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The id of the resource of that type ("drawable", "raw") and name, 0 when there is none. */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
