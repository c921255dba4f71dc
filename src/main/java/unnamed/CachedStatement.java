/*
 * Wraps one reusable compiled SQL statement, built lazily from createQuery on the writable
 * database and only off the main thread. Callers pair acquire with release, and the inUse flag
 * keeps the cached statement with one holder at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SqlStatement statement;

    public abstract String createQuery();

    public CachedStatement(RoomDatabase database) {
        this.database = database;
    }

    private final SqlStatement compileStatement() {
        String sql = createQuery();
        database.assertNotMainThread();
        return database.openHelper.getWritableDatabase().compileStatement(sql);
    }

    // Hands out the shared statement if it is free, otherwise compiles a fresh one
    public final SqlStatement acquire() {
        this.database.assertNotMainThread();
        SqlStatement acquired;
        if (this.inUse.compareAndSet(false, true)) {
            if (this.statement == null) {
                this.statement = compileStatement();
            }
            acquired = this.statement;
        } else {
            acquired = compileStatement();
        }
        return acquired;
    }

    public final void release(SqlStatement sqliteStatement) {
        // The check is by identity, so releasing a separately compiled copy leaves inUse set; only
        // the cached instance frees the slot.
        if (sqliteStatement == this.statement) {
            this.inUse.set(false);
        }
    }
}
