/*
 * Per-database record of watched tables. The constructor lowercases each name and stores it in
 * tableNames at its index. It maps the name back to that index in tableIdMap. The reference-count
 * tracker and triggerCounts are sized to the same length, so one index names the same table
 * everywhere.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InvalidationTracker {
    public final RoomDatabase database;
    public volatile SqlStatement statement;
    public RefCountTracker tableTracker;
    public ArrayMap<String, Integer> tableIdMap;
    public String[] tableNames;
    public long[] triggerCounts;
    public Object[] tableArgs = new Object[1];
    public Runnable refreshTask;
    public long lastSyncVersion = 0;
    public AtomicBoolean pendingSync = new AtomicBoolean(false);
    public Runnable syncTask;
    public volatile boolean initialized = false;
    public final SafeIterableMap<TableObserver, ObserverWrapper> observerMap = new SafeIterableMap<>();


    /** Names of the trigger types. */
    public static final String  TRIGGER_TYPES[] = {"UPDATE", "DELETE", "INSERT" };

    public InvalidationTracker(RoomDatabase database, String... tables) {
        syncTask = new InvalidationTrackerSyncTask(this);
        refreshTask = new InvalidationTrackerRunnable(this);

        this.database = database;
        this.tableTracker = new RefCountTracker(tables.length);
        this.tableIdMap = new ArrayMap<String, Integer>();

        int lengthTable = tables.length;
        this.tableNames = new String[lengthTable];
        for(int i = 0; i < lengthTable; i++) {
            // Locale.US keeps the lowercasing independent of the device locale, so "Users" becomes
            // "users" on every device.
            String tableName = tables[i].toLowerCase(Locale.US);
            // If two names differ only in case, the map keeps the later index while tableNames
            // holds both entries.
            this.tableIdMap.put(tableName, i);
            this.tableNames[i] = tableName;
        }

        this.triggerCounts = new long[tables.length];
        Arrays.fill(triggerCounts, 0);
    }

    /**
     * Table users with type INSERT yields `room_table_modification_trigger_users_INSERT`,
     * backticks included.
     */
    static void appendTriggerName(StringBuilder builder, String tableName, String type) {
        builder.append("`").append("room_table_modification_trigger_").append(tableName).append("_").append(type).append("`");
    }
}
