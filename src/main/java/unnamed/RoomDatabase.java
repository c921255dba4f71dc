/*
 * Write transactions go through beginTransaction, setTransactionSuccessful and endTransaction on
 * the open helper's writable database, and they must be paired in that order. Before each begin
 * the tracker's syncTask runs; after the outermost end its refreshTask is queued once in the
 * background, guarded by the pendingSync flag. query and beginTransaction refuse the main thread
 * unless that was allowed; the calls that finish a transaction do not check again. initInternal
 * must run on each newly opened database before the tracker is used, since it creates the
 * temporary log table that the triggers write to and compiles the statement that trims it.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base of the app's databases: holds the open helper the DatabaseBuilder made, runs
 * transactions and queries on it, and tells the invalidation tracker after each write.
 */
public abstract class RoomDatabase {

    /** The database as last opened; set by the schema callback's onOpen. */
    public volatile SupportDatabase db;

    /**
     * Set after construction; every query and transaction call dereferences it, so it must be in
     * place first.
     */
    public SupportOpenHelper openHelper;

    /** Whether queries may run on the main thread. */
    public boolean allowMainThreadQueries;

    public List<?> callbacks;

    /**
     * Made in the constructor through the subclass's factory, which runs before any subclass field
     * initialisers, so createInvalidationTracker must not rely on them.
     */
    public final InvalidationTracker invalidationTracker;

    /** Held while the tracker reads the modification log, so the database is not closed then. */
    public final Lock closeLock = new ReentrantReadWriteLock().readLock();

    public RoomDatabase() {
        invalidationTracker = createInvalidationTracker();
    }

    /** Makes the open helper for the given configuration. */
    protected abstract SupportOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    /** Makes the tracker of this database's tables. */
    protected abstract InvalidationTracker createInvalidationTracker();

    /** Refuses a database call on the main thread unless the builder allowed it. */
    public void assertNotMainThread() {
        if (allowMainThreadQueries) {
            return;
        }
        if (TaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    public Cursor query(SupportQuery query) {
        assertNotMainThread();
        // Reads go through the writable database as well.
        return openHelper.getWritableDatabase().query(query);
    }

    public void beginTransaction() {
        assertNotMainThread();
        // Observers added since the last write get their triggers before this write runs.
        invalidationTracker.syncTask.run();
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
        // Once the outermost transaction ends, the tracker reads which tables changed.
        if (!inTransaction() && invalidationTracker.pendingSync.compareAndSet(false, true)) {
            TaskExecutor.getInstance().executeInBackground(invalidationTracker.refreshTask);
        }
    }

    public boolean inTransaction() {
        return openHelper.getWritableDatabase().inTransaction();
    }

    /**
     * Prepares the invalidation tracker on a newly opened database: the log table its triggers
     * write to and the statement that trims that log.
     */
    public void initInternal(SupportDatabase database) {
        InvalidationTracker tracker = invalidationTracker;
        // Locking on the tracker makes two opens racing here set it up only once.
        synchronized (tracker) {
            // A second call only logs, so the temp table is never created twice on a tracker
            // already set up.
            if (tracker.initialized) {
                Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
                return;
            }
            // The setup statements run in their own transaction, which finally ends even if one of
            // them throws.
            database.beginTransaction();
            try {
                // In SQLite these keep temporary tables in memory and let triggers fire for rows
                // changed by other triggers.
                database.execSQL("PRAGMA temp_store = MEMORY;");
                database.execSQL("PRAGMA recursive_triggers='ON';");
                // A TEMP table belongs to this connection and is gone when it closes, which is why
                // it is created on every open.
                database.execSQL("CREATE TEMP TABLE room_table_modification_log"
                        + " (version INTEGER PRIMARY KEY AUTOINCREMENT, table_id INTEGER)");
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Keeps only each table's newest log row; e.g. rows (1, t3), (2, t5), (3, t3) leave
            // versions 2 and 3.
            tracker.statement = database.compileStatement("DELETE FROM room_table_modification_log WHERE version"
                    + " NOT IN( SELECT MAX(version) FROM room_table_modification_log GROUP BY"
                    + " table_id)");
            // Set last, so an exception above leaves initialized false and a later call tries
            // again.
            tracker.initialized = true;
        }
    }
}
