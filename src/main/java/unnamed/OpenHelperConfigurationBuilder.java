/*
 * Collects a file name and a callback in public fields. Each build call copies them, with the
 * context given at construction, into a new configuration; fields left unset arrive as null.
 */
package unnamed;

import android.content.Context;

/** Builder of OpenHelperConfiguration; the database sets the name and callback fields, then builds. */
public final class OpenHelperConfigurationBuilder {
    private final Context context;
    /** File name. */
    public String name;
    public OpenHelperCallback callback;

    OpenHelperConfigurationBuilder(Context context) {
        this.context = context;
    }

    public OpenHelperConfiguration build() {
        return new OpenHelperConfiguration(context, name, callback);
    }
}
