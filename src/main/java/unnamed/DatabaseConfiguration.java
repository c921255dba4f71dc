package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

/** What the DatabaseBuilder hands a database to make its open helper: where, how, which migrations. */
public final class DatabaseConfiguration {
    /** Factory of the open helper. */
    public final OpenHelperFactory a;
    public final Context b;
    /** File name of the database. */
    public final String c;
    public final MigrationContainer d;
    public final List<?> e;
    /** Whether queries may run on the main thread. */
    public final boolean f;
    /** Whether a missing migration fails the open instead of recreating the tables. */
    public final boolean g;
    /** Versions from which the tables may be recreated even when g is set. */
    public final Set<Integer> h;

    public DatabaseConfiguration(Context b, String c, OpenHelperFactory a, MigrationContainer d, List<?> e, boolean f, boolean g, Set<Integer> h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
