package unnamed;

import android.content.Context;

/** Builder of bs; the database sets the name and callback fields, then builds. */
public final class bt {
    private final Context context;
    /** File name. */
    public String a;
    public DatabaseDeleter b;

    bt(Context context) {
        this.context = context;
    }

    public bs a() {
        return new bs(context, a, b);
    }
}
