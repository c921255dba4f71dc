/*
 * Adapter from the framework's SQLiteOpenHelper to a SupportDatabase. The inner Helper forwards
 * the create, upgrade, downgrade and open hooks to the configured callback, and
 * getWritableDatabase returns the same wrapper those hooks received. A one-slot DatabaseHolder
 * array is shared by the helper and its CorruptionHandler, so both see the current wrapper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper over the framework's SQLiteOpenHelper: creates, upgrades and opens the file through
 * the configured callback, which sees the database as a SupportDatabase.
 */
public final class SupportOpenHelper {
    private final Helper helper;

    SupportOpenHelper(OpenHelperConfiguration configuration) {
        // The empty slot is filled by wrap on the first hook or getWritableDatabase call.
        helper = new Helper(configuration.context, configuration.name, new DatabaseHolder[1],
                configuration.callback);
    }

    /** Opens the database on first use (create or migrate included) and returns it. */
    public SupportDatabase getWritableDatabase() {
        return helper.wrap(helper.getWritableDatabase());
    }

    private static final class Helper extends SQLiteOpenHelper {
        /** One slot shared with the corruption handler, so it can close what was opened. */
        private final DatabaseHolder[] databases;
        private final OpenHelperCallback callback;

        Helper(Context context, String name, DatabaseHolder[] databases,
                OpenHelperCallback callback) {
            // Null selects the framework's default cursor factory. The callback's version must be
            // at least 1, and on open it decides whether onUpgrade or onDowngrade runs.
            super(context, name, null, callback.version,
                    new CorruptionHandler(databases, callback));
            this.databases = databases;
            this.callback = callback;
        }

        final DatabaseHolder wrap(SQLiteDatabase sqliteDatabase) {
            DatabaseHolder holder = databases[0];
            // Reuses the holder only when it wraps this very SQLiteDatabase; after a reopen, the
            // slot gets a new holder.
            if (holder == null || !holder.wraps(sqliteDatabase)) {
                holder = new DatabaseHolder(sqliteDatabase);
                databases[0] = holder;
            }
            return holder;
        }

        @Override
        public final void onCreate(SQLiteDatabase sqliteDatabase) {
            callback.onCreate(wrap(sqliteDatabase));
        }

        @Override
        public final void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(sqliteDatabase), oldVersion, newVersion);
        }

        @Override
        public final void onDowngrade(SQLiteDatabase sqliteDatabase, int oldVersion,
                int newVersion) {
            callback.onDowngrade(wrap(sqliteDatabase), oldVersion, newVersion);
        }

        @Override
        public final void onOpen(SQLiteDatabase sqliteDatabase) {
            callback.onOpen(wrap(sqliteDatabase));
        }
    }
}
