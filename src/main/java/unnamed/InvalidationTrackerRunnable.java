/*
 * Brings an InvalidationTracker up to date with the table modification log and tells each observer
 * which of its tables changed. While holding the database close lock, it checks that the database
 * is open and the tracker is initialized, takes the pendingSync flag, skips the run during a
 * transaction, and copies log rows newer than lastSyncVersion into triggerCounts. After the lock
 * is released, if any row was read, it goes through the observer map while holding its monitor. It
 * compares each observer's stored versions with triggerCounts and calls onInvalidated with the
 * tables whose version has moved on.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.ArraySet;
import android.util.Log;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Reads the table modification log and notifies the registered observers of invalidated tables.
 */
final class InvalidationTrackerRunnable implements Runnable {
  private final InvalidationTracker tracker;

  InvalidationTrackerRunnable(InvalidationTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void run() {
    Lock closeLock = this.tracker.database.closeLock;
    boolean hasUpdate = false;

    // The close lock is held for the whole read so the database cannot be closed during it; the
    // finally block releases it on every early return too.
    closeLock.lock();

    try {
      SupportDatabase supportDb = this.tracker.database.db;
      boolean dbIsOpen = false;
      if (supportDb != null && supportDb.isOpen()) {
        dbIsOpen = true;
      }

      // If the db is open but the tracker is not set up yet, open it first.
      if (dbIsOpen) {
        // If initialized is still false after opening the writable database, the run logs and
        // returns without syncing.
        if (!this.tracker.initialized) {
          // Opening the writable database here is what may initialize the tracker, which is
          // checked again on the next line.
          this.tracker.database.openHelper.getWritableDatabase();
        }

        if (this.tracker.initialized) {
          dbIsOpen = true;
        } else {
          Log.e("ROOM", "database is not initialized even though it is open");
          return;
        }
      }

      if (dbIsOpen) {
        // compareAndSet clears the request as it reads it, so several runs share one sync; if the
        // database is in a transaction the flag is already cleared when the run returns.
        if (this.tracker.pendingSync.compareAndSet(true, false)) {
          if (this.tracker.database.inTransaction()) {
            return;
          }

          this.tracker.statement.execute();

          // The last seen version is the query's only argument, so only newer rows are read. The
          // rows come in ascending order, so lastSyncVersion ends up at the highest version.
          this.tracker.tableArgs[0] = this.tracker.lastSyncVersion;
          Cursor cursor = this.tracker.database.openHelper.getWritableDatabase().query(
              new SimpleQuery("SELECT * FROM room_table_modification_log WHERE version  > ? ORDER BY "
                  + "version ASC;", this.tracker.tableArgs));

          try {
            while (cursor.moveToNext()) {
              long version = cursor.getLong(0);
              int tableId = cursor.getInt(1);
              // Column 1 is a table id used as an index into triggerCounts, and column 0 is the
              // version stored there.
              this.tracker.triggerCounts[tableId] = version;
              hasUpdate = true;
              this.tracker.lastSyncVersion = version;
            }
          } finally {
            cursor.close();
          }
        } else {
          return;
        }
      }
    } catch (IllegalStateException ex) {
      // Both exception types are logged and swallowed; rows read before the failure have already
      // set hasUpdate and still notify observers.
      Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
    } catch (SQLiteException ex) {
      Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
    } finally {
      closeLock.unlock();
    }

    // Observers are notified after the close lock is released, so their callbacks do not run while
    // it is held.
    if (hasUpdate) {
      synchronized (this.tracker.observerMap) {
        for (Map.Entry<TableObserver, ObserverWrapper> observerEntry : this.tracker.observerMap) {
          ObserverWrapper wrapper = observerEntry.getValue();
          long[] triggerCounts = this.tracker.triggerCounts;

          Set<String> invalidatedTables = null;
          int n = wrapper.tableIds.length;
          for (int i = 0; i < n; ++i) {
            long version = triggerCounts[wrapper.tableIds[i]];
            // A table fires only when its version moved past the last seen one, and versions
            // records the new version.
            if (wrapper.versions[i] < version) {
              // For example, an observer on tables 2 and 5 with versions [3, 3], and
              // triggerCounts[2] = 4 and triggerCounts[5] = 3, reports only the first table name,
              // and its versions become [4, 3].
              wrapper.versions[i] = version;
              if (n == 1) {
                // An observer on a single table reuses its prepared set instead of building a new
                // one.
                invalidatedTables = wrapper.singleTableSet;
              } else {
                if (invalidatedTables == null) {
                  invalidatedTables = new ArraySet<>(n);
                }
                invalidatedTables.add(wrapper.tableNames[i]);
              }
            }
          }

          if (invalidatedTables != null) {
            wrapper.observer.onInvalidated(invalidatedTables);
          }
        }
      }
    }
  }
}
