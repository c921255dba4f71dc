/*
 * Passes delegate.version up as the schema version this build expects. Upgrades run the migration
 * path found between the two versions, validate the result and write this build's identity hash
 * into room_master_table; when there is no path, they either refuse or drop and recreate every
 * table. Downgrades take the same route. onOpen then compares the stored hash with this build's
 * current and legacy hashes and stops on a mismatch before the delegate's onOpen runs.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

/**
 * Open callback of a database: creates the tables through its delegate, migrates with the
 * registered steps, and on open checks that the file holds the schema this build expects.
 */
public final class RoomOpenHelper extends OpenHelperCallback {
    private final DatabaseConfiguration configuration;
    private final DatabaseDelegate delegate;
    private final String identityHash;
    /** Hash written by older builds for the same schema; also accepted. */
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, DatabaseDelegate delegate, String identityHash,
            String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public final void onCreate(SupportDatabase db) {
        delegate.createTables(db);
        delegate.onCreate(db);
    }

    @Override
    public final void onUpgrade(SupportDatabase db, int oldVersion, int newVersion) {
        // findPath gives the steps from oldVersion to newVersion in order, or null when they
        // cannot be chained.
        List<Migration> migrations = configuration.migrationContainer.findPath(oldVersion, newVersion);
        if (migrations != null) {
            for (Migration migration : migrations) {
                migration.migrate(db);
            }
            // Validation runs after every step, so it sees the final schema; the hash is written
            // only after validation returns.
            delegate.validateMigration(db);
            updateIdentity(db);
            return;
        }
        // Recreating is allowed when migration is not required at all, or when oldVersion is
        // listed as a version to recreate from; e.g. with requireMigration set and {3} listed, a
        // version-3 file is wiped and a version-4 file throws.
        boolean required = configuration.requireMigration
                && (configuration.migrationNotRequiredFrom == null || !configuration.migrationNotRequiredFrom.contains(oldVersion));
        if (required) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " is necessary. Please provide a Migration in the builder.");
        }
        // With no path and no requirement, all data is lost: the tables are dropped and made
        // afresh.
        delegate.dropTables(db);
        delegate.createTables(db);
    }

    @Override
    public final void onDowngrade(SupportDatabase db, int oldVersion, int newVersion) {
        // The search for a path simply runs from the higher version down.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SupportDatabase db) {
        String found = "";
        // Row 42 is the single row that updateIdentity writes.
        Cursor cursor = db.query(new SimpleQuery(
                "SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null));
        try {
            if (cursor.moveToFirst()) {
                found = cursor.getString(0);
            }
        } finally {
            // Closed in finally, so a failing read does not leak the cursor.
            cursor.close();
        }
        // A mismatch throws before the delegate's onOpen, so the rest of the app never sees a file
        // with a schema it does not expect.
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                    + " you've changed schema but forgot to update the version number. You can"
                    + " simply fix this by increasing the version number.");
        }
        delegate.onOpen(db);
    }

    /**
     * IF NOT EXISTS lets this run on every migration without failing when the table is already
     * there.
     */
    private static void createMasterTable(SupportDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
    }

    /** Records that the file now holds this build's schema. */
    private void updateIdentity(SupportDatabase db) {
        createMasterTable(db);
        // INSERT OR REPLACE on the fixed id 42 keeps one identity row and overwrites the previous
        // hash.
        SqlStatement statement = db.compileStatement(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        // Index 1 is the single ? placeholder.
        statement.bindString(1, identityHash);
        statement.execute();
    }
}
