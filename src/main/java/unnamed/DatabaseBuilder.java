/*
 * Collects a context, a database class and a name. build checks them, picks an open-helper
 * factory, wraps everything in a DatabaseConfiguration and looks up the database's generated
 * implementation class. That instance gets its open helper, callbacks and main-thread-query
 * setting from the configuration before it is returned. The migration container and the factory
 * outlive a build, so building twice yields two databases that share them.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

/** Builder class for Room databases. */
public final class DatabaseBuilder<T extends RoomDatabase> {

  private final Context context;
  private final Class<T> databaseClass;
  private final String name;

  /**
   * Null until the first build assigns a default, which is then kept for later builds.
   */
  private OpenHelperFactory factory;

  /**
   * Made once per builder and passed to every configuration, so migrations added before build
   * reach the database.
   */
  public final MigrationContainer migrationContainer;

  public Set<Integer> migrationsNotRequiredFrom;

  private boolean requireMigration;

  /** Creates a database builder for the given context and database class. */
  public DatabaseBuilder(Context context, Class<T> databaseClass, String name) {
    this.context = context;
    this.databaseClass = databaseClass;
    this.name = name;
    // Always true here: nothing in this class changes it, and it goes into every configuration.
    requireMigration = true;
    migrationContainer = new MigrationContainer();
  }

  /** Creates a RoomDatabase with the configuration specified in this builder. */
  public T build() {

    // Both checks run before anything is built, so a missing context or class fails with
    // IllegalArgumentException.
    if (context == null) {
      throw new IllegalArgumentException("Cannot provide null context for the database.");
    }

    if (databaseClass == null) {
      throw new IllegalArgumentException("Must provide an abstract class that"
          + " extends RoomDatabase");
    }

    // A default is created only if none was set on this builder.
    if (factory == null) {
      factory = new OpenHelperFactory();
    }

    // Built fresh on each call from the builder's current state.
    DatabaseConfiguration configuration =
        new DatabaseConfiguration(context, name, factory, migrationContainer, null, false,
            requireMigration, null);

    // The implementation is resolved from the database class with the "_Impl" suffix. It is
    // configured before it is returned.
    RoomDatabase db = (RoomDatabase) ViewModel.getGeneratedImplementation(databaseClass, "_Impl");
    // createOpenHelper receives the whole configuration, so the name, factory and migrations reach
    // the helper only through that object.
    db.openHelper = db.createOpenHelper(configuration);
    db.callbacks = configuration.callbacks;
    db.allowMainThreadQueries = configuration.allowMainThreadQueries;
    // The cast is unchecked, so it cannot fail at this line.
    return (T) db;
  }
}
