/*
 * Creates, drops and checks the SQLite schema of the DeviceEntity table for the shared
 * AppDatabase_Impl. createTables builds DeviceEntity and a room_master_table that holds an
 * identity hash. validateMigration builds the expected TableInfo from a hand-written column map,
 * reads the actual table, and throws IllegalStateException if the two differ. onOpen stores the
 * opened database on AppDatabase_Impl and calls initInternal with it before it walks the callback
 * list.
 */
package unnamed;

import com.google.android.things.companion.app.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class DatabaseSchemaCallback extends DatabaseDelegate {
    /**
     * The shared database object: onOpen writes its db field and calls initInternal, and onOpen
     * and onCreate both read its callbacks list.
     */
    private final AppDatabase_Impl database;

    @Override
    public final void dropTables(SupportDatabase db) {
        // Only DeviceEntity is dropped; room_master_table and its stored hash stay in place.
        db.execSQL("DROP TABLE IF EXISTS `DeviceEntity`");
    }

    @Override
    public final void createTables(SupportDatabase db) {
        // The column list must match the ColumnInfo map in validateMigration and the adapters' SQL, or
        // validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `friendlyDisplayName` TEXT, `productId` TEXT, `reconnectToken` TEXT, `authCode` TEXT, `kitId` INTEGER NOT NULL, `model` TEXT, `manufacturer` TEXT, `lastKnownOsVersion` TEXT, `lastDeviceDetailsRefreshTime` INTEGER NOT NULL, `hasCamera` INTEGER NOT NULL, `hasDisplay` INTEGER NOT NULL, `hasRainbowHat` INTEGER NOT NULL, `supportsSampleApps` INTEGER NOT NULL, `lastKnownNetworkType` INTEGER NOT NULL, `lastKnownNetworkState` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any existing row with id 42, so repeated createTables calls
        // leave one hash row, not duplicates.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1c305b0efd3843c2ac9a0e32bb0a8669\")");
    }

    // Checks that the DeviceEntity table matches the expected schema.
    @Override
    protected final void validateMigration(SupportDatabase db) {
        // One entry per column in createTables, 17 in all. The third argument is true for exactly
        // the NOT NULL columns, and the fourth is 1 only for the primary key id.
        HashMap columns = new HashMap(17);
        columns.put("id", new ColumnInfo("id", "INTEGER", true, 1));
        columns.put("displayName", new ColumnInfo("displayName", "TEXT", false, 0));
        columns.put("friendlyDisplayName", new ColumnInfo("friendlyDisplayName", "TEXT", false, 0));
        columns.put("productId", new ColumnInfo("productId", "TEXT", false, 0));
        columns.put("reconnectToken", new ColumnInfo("reconnectToken", "TEXT", false, 0));
        columns.put("authCode", new ColumnInfo("authCode", "TEXT", false, 0));
        columns.put("kitId", new ColumnInfo("kitId", "INTEGER", true, 0));
        columns.put("model", new ColumnInfo("model", "TEXT", false, 0));
        columns.put("manufacturer", new ColumnInfo("manufacturer", "TEXT", false, 0));
        columns.put("lastKnownOsVersion", new ColumnInfo("lastKnownOsVersion", "TEXT", false, 0));
        columns.put("lastDeviceDetailsRefreshTime", new ColumnInfo("lastDeviceDetailsRefreshTime", "INTEGER", true, 0));
        columns.put("hasCamera", new ColumnInfo("hasCamera", "INTEGER", true, 0));
        columns.put("hasDisplay", new ColumnInfo("hasDisplay", "INTEGER", true, 0));
        columns.put("hasRainbowHat", new ColumnInfo("hasRainbowHat", "INTEGER", true, 0));
        columns.put("supportsSampleApps", new ColumnInfo("supportsSampleApps", "INTEGER", true, 0));
        columns.put("lastKnownNetworkType", new ColumnInfo("lastKnownNetworkType", "INTEGER", true, 0));
        columns.put("lastKnownNetworkState", new ColumnInfo("lastKnownNetworkState", "INTEGER", true, 0));
        // Both sets are empty, so the expected table has no foreign keys and no indices; a real
        // table that gained an index would no longer compare equal.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("DeviceEntity", columns, foreignKeys, indices);
        // Reads the table as it actually exists in db, after whatever migrations ran, to compare
        // against the expected shape.
        TableInfo found = TableInfo.read(db, "DeviceEntity");
        if (!expected.equals(found)) {
            String header = "Migration didn't properly handle DeviceEntity(com.google.android.things.companion.app.db.DeviceEntity).\n Expected:\n";
            String expectedText = String.valueOf(expected);
            String foundText = String.valueOf(found);
            int expectedLength = String.valueOf(expectedText).length();
            int foundLength = String.valueOf(foundText).length();
            // The capacity is only a size hint; StringBuilder grows as needed, so the exact
            // constant does not affect the message text.
            StringBuilder message = new StringBuilder(((expectedLength + 124) + foundLength));
            message.append(header).append(expectedText).append('\n').append(" Found:\n").append(foundText);
            throw new IllegalStateException(message.toString());
        }
    }

    @Override
    public final void onOpen(SupportDatabase db) {
        // The opened database is stored on the shared object first, then passed to initInternal.
        database.db = db;
        database.initInternal(db);
        // Registered callbacks are looked up but not invoked.
        if (database.callbacks != null) {
            int size = database.callbacks.size();
            for (int i = 0; i < size; i++) {
                database.callbacks.get(i);
            }
        }
    }

    @Override
    protected final void onCreate(SupportDatabase db) {
        // A null callbacks list is allowed; in that case nothing is read.
        if (database.callbacks != null) {
            int size = database.callbacks.size();
            for (int i = 0; i < size; i++) {
                database.callbacks.get(i);
            }
        }
    }

    /**
     * version is handed straight to DatabaseDelegate; this class never reads it.
     */
    public DatabaseSchemaCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
