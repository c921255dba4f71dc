/*
 * Brings the database's observation triggers in line with the set of tables currently watched. A
 * run does nothing if a transaction is under way, if the database is closed, or if the tracker is
 * still uninitialized after a writable database has been requested. Otherwise it repeatedly takes
 * the pending per-table changes from tableTracker, applies each batch in one write transaction,
 * and then clears the dispatched flag under that tracker's lock. The loop stops once
 * collectChanges returns null. Database errors end the run and are logged, not thrown.
 */
package unnamed;

import android.database.sqlite.SQLiteException;
import android.util.Log;

/**
 * Runnable which creates or drops the triggers the invalidation tracker needs for the tables
 * whose observation changed.
 */
final class InvalidationTrackerSyncTask implements Runnable {
    private final InvalidationTracker tracker;

    InvalidationTrackerSyncTask(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // This run does nothing at all while a transaction is open on the database.
        if (!this.tracker.database.inTransaction()) {
            boolean open = this.tracker.database.db != null && this.tracker.database.db.isOpen();
            boolean initialized = false;
            if (open) {
                if (!this.tracker.initialized) {
                    // Asking for a writable database gives initialization a chance to happen,
                    // which is why the flag is tested a second time below.
                    this.tracker.database.openHelper.getWritableDatabase();
                }
                if (!this.tracker.initialized) {
                    Log.e("ROOM", "database is not initialized even though it is open");
                } else {
                    initialized = true;
                }
            }
            if (initialized) {
                try {
                    while (true) {
                        // Each entry holds the change code for the table at the same index in
                        // tableNames; null means nothing is pending and ends the loop.
                        int[] changedTables = this.tracker.tableTracker.collectChanges();
                        if (changedTables == null) {
                            break;
                        }
                        int length = changedTables.length;
                        SupportDatabase writeDb = this.tracker.database.openHelper.getWritableDatabase();
                        try {
                            // All trigger statements of a batch share one transaction, so a
                            // failure part way leaves none of them applied, because
                            // setTransactionSuccessful is never reached.
                            writeDb.beginTransaction();
                            for (int i = 0; i < length; i++) {
                                switch (changedTables[i]) {
                                    // Code 1 creates one temporary trigger per trigger type, each
                                    // logging the table's index into room_table_modification_log;
                                    // for index 3 and table user the body is INSERT OR REPLACE
                                    // INTO room_table_modification_log VALUES(null, 3).
                                    case 1:
                                        String tableName = this.tracker.tableNames[i];
                                        final StringBuilder createSql = new StringBuilder();
                                        for (String triggerType : InvalidationTracker.TRIGGER_TYPES) {
                                            // The builder is reused across trigger types, so it is
                                            // emptied before each statement is built.
                                            createSql.setLength(0);
                                            createSql.append("CREATE TEMP TRIGGER IF NOT EXISTS ");
                                            InvalidationTracker.appendTriggerName(createSql, tableName, triggerType);
                                            createSql.append(" AFTER ").append(triggerType).append(" ON `").append(tableName).append("` BEGIN INSERT OR REPLACE INTO ").append("room_table_modification_log").append(" VALUES(null, ").append(i).append("); END");
                                            writeDb.execSQL(createSql.toString());
                                        }
                                        break;
                                    // Code 2 drops this table's trigger for every trigger type,
                                    // and IF EXISTS makes a missing trigger harmless; any other
                                    // code runs no statements.
                                    case 2:
                                        tableName = this.tracker.tableNames[i];
                                        StringBuilder dropSql = new StringBuilder();
                                        for (String triggerType : InvalidationTracker.TRIGGER_TYPES) {
                                            dropSql.setLength(0);
                                            dropSql.append("DROP TRIGGER IF EXISTS ");
                                            InvalidationTracker.appendTriggerName(dropSql, tableName, triggerType);
                                            writeDb.execSQL(dropSql.toString());
                                        }
                                    default:
                                        break;
                                }
                            }
                            writeDb.setTransactionSuccessful();
                        } finally {
                            writeDb.endTransaction();
                        }
                        RefCountTracker refCountTracker = this.tracker.tableTracker;
                        // dispatched is cleared only after the batch has been committed, inside a
                        // block synchronized on the tracker.
                        synchronized (refCountTracker) {
                            refCountTracker.dispatched = false;
                        }
                    }
                } catch (IllegalStateException e) {
                    // Either exception ends the whole loop, including any batches still pending.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                }
            }
        }
    }
}
