package unnamed;

import com.google.android.things.companion.app.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates and checks the DeviceEntity schema and hands the opened database to AppDatabase_Impl.
 */
public final class DatabaseSchemaCallback extends DatabaseDelegate {
    private final AppDatabase_Impl database;

    @Override
    public final void dropTables(SupportDatabase db) {
        // Removes DeviceEntity entirely, so every stored device row is lost.
        String sql = "DROP TABLE IF EXISTS `DeviceEntity`";
        db.execSQL(sql);
    }

    @Override
    public final void createTables(SupportDatabase db) {
        // The column list must match the ColumnInfo map in validateMigration and the adapters' SQL, or
        // validation fails.
        String sql = "CREATE TABLE IF NOT EXISTS `DeviceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `friendlyDisplayName` TEXT, `productId` TEXT, `reconnectToken` TEXT, `authCode` TEXT, `kitId` INTEGER NOT NULL, `model` TEXT, `manufacturer` TEXT, `lastKnownOsVersion` TEXT, `lastDeviceDetailsRefreshTime` INTEGER NOT NULL, `hasCamera` INTEGER NOT NULL, `hasDisplay` INTEGER NOT NULL, `hasRainbowHat` INTEGER NOT NULL, `supportsSampleApps` INTEGER NOT NULL, `lastKnownNetworkType` INTEGER NOT NULL, `lastKnownNetworkState` INTEGER NOT NULL)";
        db.execSQL(sql);
        String sql2 = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
        db.execSQL(sql2);
        // Row id 42 is fixed, so INSERT OR REPLACE keeps a single hash row instead of adding one
        // per run.
        String sql3 = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1c305b0efd3843c2ac9a0e32bb0a8669\")";
        db.execSQL(sql3);
    }

    // Checks that the DeviceEntity table matches the expected schema.
    @Override
    protected final void validateMigration(SupportDatabase db) {
        // Capacity 17 matches the 17 columns. The third ColumnInfo argument is the NOT NULL flag,
        // the fourth the primary key position, which is 1 only for id.
        HashMap hashMap = new HashMap(17);
        hashMap.put("id", new ColumnInfo("id", "INTEGER", true, 1));
        hashMap.put("displayName", new ColumnInfo("displayName", "TEXT", false, 0));
        hashMap.put("friendlyDisplayName", new ColumnInfo("friendlyDisplayName", "TEXT", false, 0));
        hashMap.put("productId", new ColumnInfo("productId", "TEXT", false, 0));
        hashMap.put("reconnectToken", new ColumnInfo("reconnectToken", "TEXT", false, 0));
        hashMap.put("authCode", new ColumnInfo("authCode", "TEXT", false, 0));
        hashMap.put("kitId", new ColumnInfo("kitId", "INTEGER", true, 0));
        hashMap.put("model", new ColumnInfo("model", "TEXT", false, 0));
        hashMap.put("manufacturer", new ColumnInfo("manufacturer", "TEXT", false, 0));
        hashMap.put("lastKnownOsVersion", new ColumnInfo("lastKnownOsVersion", "TEXT", false, 0));
        hashMap.put("lastDeviceDetailsRefreshTime", new ColumnInfo("lastDeviceDetailsRefreshTime", "INTEGER", true, 0));
        hashMap.put("hasCamera", new ColumnInfo("hasCamera", "INTEGER", true, 0));
        hashMap.put("hasDisplay", new ColumnInfo("hasDisplay", "INTEGER", true, 0));
        hashMap.put("hasRainbowHat", new ColumnInfo("hasRainbowHat", "INTEGER", true, 0));
        hashMap.put("supportsSampleApps", new ColumnInfo("supportsSampleApps", "INTEGER", true, 0));
        hashMap.put("lastKnownNetworkType", new ColumnInfo("lastKnownNetworkType", "INTEGER", true, 0));
        hashMap.put("lastKnownNetworkState", new ColumnInfo("lastKnownNetworkState", "INTEGER", true, 0));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("DeviceEntity", hashMap, hashSet, hashSet2);
        TableInfo tableInfo2 = TableInfo.read(db, "DeviceEntity");
        // Any mismatch, including a nullability difference, stops the open with an
        // IllegalStateException listing both schemas.
        if (!tableInfo.equals(tableInfo2)) {
            String str2 = "Migration didn't properly handle DeviceEntity(com.google.android.things.companion.app.db.DeviceEntity).\n Expected:\n";
            String valueOf = String.valueOf(tableInfo);
            String valueOf2 = String.valueOf(tableInfo2);
            int length = String.valueOf(valueOf).length();
            int length2 = String.valueOf(valueOf2).length();
            // 124 is the fixed text: the 115-character header plus '\n' and the 8-character "
            // Found:\n".
            StringBuilder stringBuilder = new StringBuilder(((length + 124) + length2));
            stringBuilder.append(str2).append(valueOf).append('\n').append(" Found:\n").append(valueOf2);
            throw new IllegalStateException(stringBuilder.toString());
        }
    }

    @Override
    public final void onOpen(SupportDatabase db) {
        database.db = db;
        database.initInternal(db);
        // Registered callbacks are looked up but not invoked.
        if (database.callbacks != null) {
            int size = database.callbacks.size();
            for (int i2 = 0; i2 < size; i2++) {
                database.callbacks.get(i2);
            }
        }
    }

    @Override
    protected final void onCreate(SupportDatabase db) {
        if (database.callbacks != null) {
            int size = database.callbacks.size();
            for (int i2 = 0; i2 < size; i2++) {
                database.callbacks.get(i2);
            }
        }
    }

    public DatabaseSchemaCallback(AppDatabase_Impl appDatabase_Impl, int version) {
        super(version);
        this.database = appDatabase_Impl;
    }
}
