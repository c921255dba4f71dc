package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * LiveData over a DeviceEntity query that recomputes when the table is invalidated.
 */
final class DeviceEntityQueryLiveData extends ComputableLiveData {
    private final DeviceDao database;
    private final PooledStatement statement;
    private TableObserver observer;

    private final List<DeviceEntity> loadEntities() {
        List<DeviceEntity> arrayList;
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        int columnIndexOrThrow14;
        // Registers an observer on the DeviceEntity table the first time data is loaded.
        if (this.observer == null) {
            TableObserver deviceEntityObserver = new DeviceEntityObserver(this, "DeviceEntity");
            this.observer = deviceEntityObserver;
            InvalidationTracker invalidationTracker = this.database.database.invalidationTracker;
            TableObserver tableObserver = this.observer;
            TableObserver weakTableObserver = new WeakTableObserver(invalidationTracker, tableObserver);
            int[] iArr = new int[weakTableObserver.tableNames.length];
            int length = weakTableObserver.tableNames.length;
            long[] jArr = new long[weakTableObserver.tableNames.length];
            for (int i = 0; i < length; i++) {
                // Lowercasing with Locale.US maps names the same whatever the default locale, for
                // example one with a dotless i.
                Integer num = (Integer) invalidationTracker.tableIdMap.get(weakTableObserver.tableNames[i].toLowerCase(Locale.US));
                if (num == null) {
                    // An unknown table name stops the load before any observer is registered.
                    throw new IllegalArgumentException("There is no table with name " + weakTableObserver.tableNames[i]);
                }
                iArr[i] = num.intValue();
                jArr[i] = invalidationTracker.lastSyncVersion;
            }
            ObserverWrapper recordKeys = new ObserverWrapper(weakTableObserver, iArr, weakTableObserver.tableNames, jArr);
            ObserverWrapper putIfAbsent;
            // Guarded by the map itself, so concurrent registrations of the same observer keep
            // only the first record.
            synchronized (invalidationTracker.observerMap) {
                putIfAbsent = invalidationTracker.observerMap.putIfAbsent(weakTableObserver, recordKeys);
            }
            // Only a newly added observer can start a sync, and only when retain agrees for
            // these table ids.
            if (putIfAbsent == null && invalidationTracker.tableTracker.retain(iArr)) {
                TaskExecutor.getInstance().executeInBackground(invalidationTracker.syncTask);
            }
        }
        Cursor query2 = this.database.database.query(this.statement);
        try {
            // Indexes are resolved once per query rather than per row; a missing column throws
            // IllegalArgumentException.
            columnIndexOrThrow = query2.getColumnIndexOrThrow("id");
            columnIndexOrThrow2 = query2.getColumnIndexOrThrow("displayName");
            columnIndexOrThrow3 = query2.getColumnIndexOrThrow("friendlyDisplayName");
            columnIndexOrThrow4 = query2.getColumnIndexOrThrow("productId");
            columnIndexOrThrow5 = query2.getColumnIndexOrThrow("reconnectToken");
            columnIndexOrThrow6 = query2.getColumnIndexOrThrow("authCode");
            columnIndexOrThrow7 = query2.getColumnIndexOrThrow("kitId");
            columnIndexOrThrow8 = query2.getColumnIndexOrThrow("model");
            columnIndexOrThrow9 = query2.getColumnIndexOrThrow("manufacturer");
            columnIndexOrThrow10 = query2.getColumnIndexOrThrow("lastKnownOsVersion");
            columnIndexOrThrow11 = query2.getColumnIndexOrThrow("lastDeviceDetailsRefreshTime");
            columnIndexOrThrow12 = query2.getColumnIndexOrThrow("hasCamera");
            columnIndexOrThrow13 = query2.getColumnIndexOrThrow("hasDisplay");
            columnIndexOrThrow14 = query2.getColumnIndexOrThrow("hasRainbowHat");
            int columnIndexOrThrow15 = query2.getColumnIndexOrThrow("supportsSampleApps");
            int columnIndexOrThrow16 = query2.getColumnIndexOrThrow("lastKnownNetworkType");
            int columnIndexOrThrow17 = query2.getColumnIndexOrThrow("lastKnownNetworkState");
            // getCount sizes the list exactly; an empty result yields an empty list, never null.
            arrayList = new ArrayList<>(query2.getCount());
            while (query2.moveToNext()) {
                boolean z;
                boolean z2;
                boolean z3;
                DeviceEntity deviceEntity = new DeviceEntity();
                deviceEntity.setId(query2.getInt(columnIndexOrThrow));
                deviceEntity.displayName = query2.getString(columnIndexOrThrow2);
                deviceEntity.friendlyDisplayName = query2.getString(columnIndexOrThrow3);
                deviceEntity.productId = query2.getString(columnIndexOrThrow4);
                deviceEntity.reconnectToken = query2.getString(columnIndexOrThrow5);
                // Stored as text; parseUuid turns it back into a UUID.
                deviceEntity.authCode = DeviceDao.parseUuid(query2.getString(columnIndexOrThrow6));
                deviceEntity.kitId = query2.getInt(columnIndexOrThrow7);
                deviceEntity.model = query2.getString(columnIndexOrThrow8);
                deviceEntity.manufacturer = query2.getString(columnIndexOrThrow9);
                deviceEntity.lastKnownOsVersion = query2.getString(columnIndexOrThrow10);
                deviceEntity.lastDeviceDetailsRefreshTime = query2.getLong(columnIndexOrThrow11);
                // Any nonzero integer reads as true.
                if (query2.getInt(columnIndexOrThrow12) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                deviceEntity.hasCamera = z;
                if (query2.getInt(columnIndexOrThrow13) != 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                deviceEntity.hasDisplay = z2;
                if (query2.getInt(columnIndexOrThrow14) != 0) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                deviceEntity.hasRainbowHat = z3;
                deviceEntity.supportsSampleApps = query2.getInt(columnIndexOrThrow15) != 0;
                // Integers written through getValue are mapped back with fromValue.
                deviceEntity.lastKnownNetworkType = NetworkType.fromValue(query2.getInt(columnIndexOrThrow16));
                deviceEntity.lastKnownNetworkState = ConnectionState.fromValue(query2.getInt(columnIndexOrThrow17));
                arrayList.add(deviceEntity);
            }
        } finally {
            // Closed even when mapping a row throws.
            query2.close();
        }
        return arrayList;
    }

    @Override
    protected final void finalize() {
        // The pooled statement is released only when this object is collected.
        this.statement.release();
    }

    @Override
    protected final Object compute() {
        // Every recompute queries the database again.
        return loadEntities();
    }

    DeviceEntityQueryLiveData(DeviceDao deviceDao, PooledStatement pooledStatement) {
        super();
        this.database = deviceDao;
        this.statement = pooledStatement;
    }
}
