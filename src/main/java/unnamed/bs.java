package unnamed;

import android.content.Context;

/** Configuration of an open helper: the context, file name and the callback that shapes it. */
public final class bs {
    final Context context;
    final String name;
    final DatabaseDeleter callback;

    bs(Context context, String name, DatabaseDeleter callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    public static bt a(Context context) {
        return new bt(context);
    }
}
