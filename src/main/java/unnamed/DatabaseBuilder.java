package unnamed;

import android.content.Context;

import java.util.Set;

/** Builder class for Room databases. */
public final class DatabaseBuilder<T extends RoomDatabaseConfig> {

  private final Context e;
  private final Class<T> c;
  private final String d;

  private OpenHelperFactory f;

  public final MigrationContainer a;

  public Set<Integer> b;

  private boolean g;

  /** Creates a database builder for the given context and database class. */
  public DatabaseBuilder(Context e, Class<T> c, String d) {
    this.e = e;
    this.c = c;
    this.d = d;
    g = true;
    a = new MigrationContainer();
  }

  /** Creates a RoomDatabase with the configuration specified in this builder. */
  public T a() {

    // Both checks run before anything is built, so a missing context or class fails with
    // IllegalArgumentException.
    if (e == null) {
      throw new IllegalArgumentException("Cannot provide null context for the database.");
    }

    if (c == null) {
      throw new IllegalArgumentException("Must provide an abstract class that"
          + " extends RoomDatabase");
    }

    // A default is created only if none was set on this builder.
    if (f == null) {
      f = new OpenHelperFactory();
    }

    DatabaseConfiguration configuration =
        new DatabaseConfiguration(e, d, f, a, null, false,
            g, null);

    // The implementation is resolved from the database class with the "_Impl" suffix. It is
    // configured before it is returned.
    RoomDatabaseConfig db = (RoomDatabaseConfig) bh.a(c, "_Impl");
    db.openHelper = db.a(configuration);
    db.callbacks = configuration.e;
    db.d = configuration.f;
    return (T) db;
  }
}
