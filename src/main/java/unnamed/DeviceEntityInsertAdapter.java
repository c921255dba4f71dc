/*
 * Supplies the INSERT statement for one DeviceEntity and fills its 17 parameters from the entity's
 * fields. Null strings become SQL NULL, booleans become 1 or 0, and the network enums become ints
 * through getValue. The auth code is read through getAuthCode, which may create and save one as a
 * side effect.
 */
package unnamed;

/**
 * Binds a DeviceEntity to the insert statement; parameter indexes follow the column order in
 * createQuery.
 */
final class DeviceEntityInsertAdapter extends InsertionAdapter {
    DeviceEntityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks a new id; id 7 is
        // inserted as 7. OR ABORT makes a duplicate id fail the statement.
        return "INSERT OR ABORT INTO `DeviceEntity`(`id`,`displayName`,`friendlyDisplayName`,`productId`,`reconnectToken`,`authCode`,`kitId`,`model`,`manufacturer`,`lastKnownOsVersion`,`lastDeviceDetailsRefreshTime`,`hasCamera`,`hasDisplay`,`hasRainbowHat`,`supportsSampleApps`,`lastKnownNetworkType`,`lastKnownNetworkState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqlStatement stmt, Object entity) {
        DeviceEntity deviceEntity = (DeviceEntity) entity;
        stmt.bindLong(1, deviceEntity.id);
        if (deviceEntity.displayName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, deviceEntity.displayName);
        }
        if (deviceEntity.friendlyDisplayName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, deviceEntity.friendlyDisplayName);
        }
        if (deviceEntity.productId == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, deviceEntity.productId);
        }
        if (deviceEntity.reconnectToken == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, deviceEntity.reconnectToken);
        }
        // With id > 0 and no code yet, this call generates a UUID and also queues a background
        // update. With id 0 authCode must already be set, or toString throws NullPointerException.
        String uuid = deviceEntity.getAuthCode().toString();
        if (uuid == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, uuid);
        }
        stmt.bindLong(7, deviceEntity.kitId);
        if (deviceEntity.model == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, deviceEntity.model);
        }
        if (deviceEntity.manufacturer == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, deviceEntity.manufacturer);
        }
        if (deviceEntity.lastKnownOsVersion == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, deviceEntity.lastKnownOsVersion);
        }
        stmt.bindLong(11, deviceEntity.lastDeviceDetailsRefreshTime);
        // Booleans are stored as 1 or 0 to fit the INTEGER NOT NULL columns; loaders turn any
        // nonzero value back into true.
        stmt.bindLong(12, deviceEntity.hasCamera ? 1 : 0);
        stmt.bindLong(13, deviceEntity.hasDisplay ? 1 : 0);
        stmt.bindLong(14, deviceEntity.hasRainbowHat ? 1 : 0);
        stmt.bindLong(15, deviceEntity.supportsSampleApps ? 1 : 0);
        // Stores the enum's int value; loaders map it back with fromValue.
        stmt.bindLong(16, deviceEntity.lastKnownNetworkType.getValue());
        stmt.bindLong(17, deviceEntity.lastKnownNetworkState.getValue());
    }
}
