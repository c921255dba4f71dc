/*
 * Supplies an UPDATE that rewrites all 17 DeviceEntity columns of the row whose id matches, and
 * binds an entity to it. Parameters 1 to 17 follow the SET order with the same encodings as the
 * insert adapter, and parameter 18 is the WHERE id.
 */
package unnamed;

final class DeviceEntityUpdateAdapter extends DeleteOrUpdateAdapter {
    DeviceEntityUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // id is both set and matched, and both get the same value, so the row keeps its id. OR
        // ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `DeviceEntity` SET `id` = ?,`displayName` = ?,`friendlyDisplayName` = ?,`productId` = ?,`reconnectToken` = ?,`authCode` = ?,`kitId` = ?,`model` = ?,`manufacturer` = ?,`lastKnownOsVersion` = ?,`lastDeviceDetailsRefreshTime` = ?,`hasCamera` = ?,`hasDisplay` = ?,`hasRainbowHat` = ?,`supportsSampleApps` = ?,`lastKnownNetworkType` = ?,`lastKnownNetworkState` = ? WHERE `id` = ?";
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
        // As in the insert adapter, this can generate and queue saving of a new code for id > 0.
        // With id 0 a null authCode makes toString throw.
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
        stmt.bindLong(12, deviceEntity.hasCamera ? 1 : 0);
        stmt.bindLong(13, deviceEntity.hasDisplay ? 1 : 0);
        stmt.bindLong(14, deviceEntity.hasRainbowHat ? 1 : 0);
        stmt.bindLong(15, deviceEntity.supportsSampleApps ? 1 : 0);
        stmt.bindLong(16, deviceEntity.lastKnownNetworkType.getValue());
        stmt.bindLong(17, deviceEntity.lastKnownNetworkState.getValue());
        // Because the insert adapter turns id 0 into NULL, no row gets id 0 through it, so
        // updating an unsaved entity changes nothing.
        stmt.bindLong(18, deviceEntity.id);
    }
}
