/*
 * Holds, as public final fields, every setting a database needs to build its open helper and to
 * decide how it moves between schema versions; it is made once and then only read.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 * What the DatabaseBuilder hands a database to make its open helper: where, how, which migrations.
 */
public final class DatabaseConfiguration {
    /** Factory of the open helper. */
    public final OpenHelperFactory sqliteOpenHelperFactory;
    public final Context context;
    /** File name of the database. */
    public final String name;
    /**
     * Holds the migrations handed to the database with this configuration.
     */
    public final MigrationContainer migrationContainer;
    public final List<?> callbacks;
    /** Whether queries may run on the main thread. */
    public final boolean allowMainThreadQueries;
    /** Whether a missing migration fails the open instead of recreating the tables. */
    public final boolean requireMigration;
    /** Versions from which the tables may be recreated even when a migration is required. */
    public final Set<Integer> migrationNotRequiredFrom;

    public DatabaseConfiguration(Context context, String name,
            OpenHelperFactory sqliteOpenHelperFactory, MigrationContainer migrationContainer,
            List<?> callbacks, boolean allowMainThreadQueries, boolean requireMigration,
            Set<Integer> migrationNotRequiredFrom) {
        // Each argument is stored as given; the list and set are kept by reference, so later
        // changes by the caller show through here.
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
    }
}
