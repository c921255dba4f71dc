/*
 * Turns every row the pooled statement returns into a DeviceEntity list each time
 * ComputableLiveData calls compute. On the first load it registers a DeviceEntityObserver, wrapped
 * in a WeakTableObserver, with the database's InvalidationTracker, so later table changes rerun
 * refreshRunnable. The statement is released only in finalize.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class DeviceEntityQueryLiveData extends ComputableLiveData {
    private final DeviceDao database;
    private final PooledStatement statement;
    /**
     * Null until the first loadEntities call and set for good after it, so registration happens
     * once per instance.
     */
    private TableObserver observer;

    private final List<DeviceEntity> loadEntities() {
        List<DeviceEntity> entities;
        int idIndex;
        int displayNameIndex;
        int friendlyDisplayNameIndex;
        int productIdIndex;
        int reconnectTokenIndex;
        int authCodeIndex;
        int kitIdIndex;
        int modelIndex;
        int manufacturerIndex;
        int lastKnownOsVersionIndex;
        int lastDeviceDetailsRefreshTimeIndex;
        int hasCameraIndex;
        int hasDisplayIndex;
        int hasRainbowHatIndex;
        // Registers an observer on the DeviceEntity table the first time data is loaded.
        if (this.observer == null) {
            this.observer = new DeviceEntityObserver(this, "DeviceEntity");
            InvalidationTracker invalidationTracker = this.database.database.invalidationTracker;
            TableObserver weakTableObserver = new WeakTableObserver(invalidationTracker, this.observer);
            // Three parallel arrays indexed like tableNames; for the single table DeviceEntity
            // each has length 1.
            int[] tableIds = new int[weakTableObserver.tableNames.length];
            int length = weakTableObserver.tableNames.length;
            long[] versions = new long[weakTableObserver.tableNames.length];
            for (int i = 0; i < length; i++) {
                // Names are lowercased with Locale.US to match the tracker's keys, e.g.
                // DeviceEntity to deviceentity, regardless of the device's locale.
                Integer tableId = invalidationTracker.tableIdMap.get(weakTableObserver.tableNames[i].toLowerCase(Locale.US));
                if (tableId == null) {
                    // An unknown table name stops registration before anything is put into
                    // observerMap.
                    throw new IllegalArgumentException("There is no table with name " + weakTableObserver.tableNames[i]);
                }
                tableIds[i] = tableId.intValue();
                // Each table starts at the tracker's current lastSyncVersion.
                versions[i] = invalidationTracker.lastSyncVersion;
            }
            ObserverWrapper wrapper = new ObserverWrapper(weakTableObserver, tableIds, weakTableObserver.tableNames, versions);
            ObserverWrapper previous;
            // The lock makes the check-and-insert atomic. If the same observer is already
            // registered, the existing wrapper stays and previous is non-null.
            synchronized (invalidationTracker.observerMap) {
                previous = invalidationTracker.observerMap.putIfAbsent(weakTableObserver, wrapper);
            }
            // Only a newly added observer can start a sync, and only when retain agrees for
            // these table ids.
            if (previous == null && invalidationTracker.tableTracker.retain(tableIds)) {
                TaskExecutor.getInstance().executeInBackground(invalidationTracker.syncTask);
            }
        }
        // The cursor is closed in the finally block even when a column lookup throws.
        Cursor cursor = this.database.database.query(this.statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the query result lacks a
            // column. Indices are resolved once, before the row loop.
            idIndex = cursor.getColumnIndexOrThrow("id");
            displayNameIndex = cursor.getColumnIndexOrThrow("displayName");
            friendlyDisplayNameIndex = cursor.getColumnIndexOrThrow("friendlyDisplayName");
            productIdIndex = cursor.getColumnIndexOrThrow("productId");
            reconnectTokenIndex = cursor.getColumnIndexOrThrow("reconnectToken");
            authCodeIndex = cursor.getColumnIndexOrThrow("authCode");
            kitIdIndex = cursor.getColumnIndexOrThrow("kitId");
            modelIndex = cursor.getColumnIndexOrThrow("model");
            manufacturerIndex = cursor.getColumnIndexOrThrow("manufacturer");
            lastKnownOsVersionIndex = cursor.getColumnIndexOrThrow("lastKnownOsVersion");
            lastDeviceDetailsRefreshTimeIndex = cursor.getColumnIndexOrThrow("lastDeviceDetailsRefreshTime");
            hasCameraIndex = cursor.getColumnIndexOrThrow("hasCamera");
            hasDisplayIndex = cursor.getColumnIndexOrThrow("hasDisplay");
            hasRainbowHatIndex = cursor.getColumnIndexOrThrow("hasRainbowHat");
            int supportsSampleAppsIndex = cursor.getColumnIndexOrThrow("supportsSampleApps");
            int lastKnownNetworkTypeIndex = cursor.getColumnIndexOrThrow("lastKnownNetworkType");
            int lastKnownNetworkStateIndex = cursor.getColumnIndexOrThrow("lastKnownNetworkState");
            // Sized from the row count so the list does not grow while rows are added.
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DeviceEntity deviceEntity = new DeviceEntity();
                deviceEntity.setId(cursor.getInt(idIndex));
                deviceEntity.displayName = cursor.getString(displayNameIndex);
                deviceEntity.friendlyDisplayName = cursor.getString(friendlyDisplayNameIndex);
                deviceEntity.productId = cursor.getString(productIdIndex);
                deviceEntity.reconnectToken = cursor.getString(reconnectTokenIndex);
                // The stored text is parsed back into a UUID with the same helper the Parcel
                // constructor uses.
                deviceEntity.authCode = DeviceDao.parseUuid(cursor.getString(authCodeIndex));
                deviceEntity.kitId = cursor.getInt(kitIdIndex);
                deviceEntity.model = cursor.getString(modelIndex);
                deviceEntity.manufacturer = cursor.getString(manufacturerIndex);
                deviceEntity.lastKnownOsVersion = cursor.getString(lastKnownOsVersionIndex);
                deviceEntity.lastDeviceDetailsRefreshTime = cursor.getLong(lastDeviceDetailsRefreshTimeIndex);
                // Any nonzero value reads as true, matching the 1 or 0 the adapters write.
                deviceEntity.hasCamera = cursor.getInt(hasCameraIndex) != 0;
                deviceEntity.hasDisplay = cursor.getInt(hasDisplayIndex) != 0;
                deviceEntity.hasRainbowHat = cursor.getInt(hasRainbowHatIndex) != 0;
                deviceEntity.supportsSampleApps = cursor.getInt(supportsSampleAppsIndex) != 0;
                deviceEntity.lastKnownNetworkType = NetworkType.fromValue(cursor.getInt(lastKnownNetworkTypeIndex));
                deviceEntity.lastKnownNetworkState = ConnectionState.fromValue(cursor.getInt(lastKnownNetworkStateIndex));
                entities.add(deviceEntity);
            }
        } finally {
            cursor.close();
        }
        return entities;
    }

    @Override
    protected final void finalize() {
        // The pooled statement is given back only when this object is garbage collected, so it
        // stays held for the object's whole life.
        this.statement.release();
    }

    @Override
    protected final Object compute() {
        // Each compute reruns the full query and builds fresh entities, so earlier lists are never
        // updated in place.
        return loadEntities();
    }

    DeviceEntityQueryLiveData(DeviceDao deviceDao, PooledStatement statement) {
        this.database = deviceDao;
        this.statement = statement;
    }
}
