/*
 * Immutable holder of a context, a database file name and a callback, made through the builder
 * that builder() returns. The fields are read only from within the package. The name is null if
 * the builder's field was never set.
 */
package unnamed;

import android.content.Context;

/** Configuration of an open helper: the context, file name and the callback that shapes it. */
public final class OpenHelperConfiguration {
    final Context context;
    final String name;
    final OpenHelperCallback callback;

    OpenHelperConfiguration(Context context, String name, OpenHelperCallback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    public static OpenHelperConfigurationBuilder builder(Context context) {
        return new OpenHelperConfigurationBuilder(context);
    }
}
