package unnamed;

final class PiiDeviceUpdateAdapter extends DeleteOrUpdateAdapter {
    PiiDeviceUpdateAdapter(RoomDatabase roomDatabaseConfig) {
        super(roomDatabaseConfig);
    }

    @Override
    public final String createQuery() {
        // Rewrites every column of the row with the matching id; OR ABORT fails the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `PiiDeviceEntity` SET `id` = ?,`lastKnownWifiNetwork` = ?,`lastKnownIpAddress` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        PiiDeviceEntity piiDeviceEntity = (PiiDeviceEntity) obj;
        supportSQLiteStatement.bindLong(1, piiDeviceEntity.id);
        if (piiDeviceEntity.lastKnownWifiNetwork == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, piiDeviceEntity.lastKnownWifiNetwork);
        }
        supportSQLiteStatement.bindLong(3, piiDeviceEntity.lastKnownIpAddress);
        // Parameter 4 is the WHERE id. It equals parameter 1, so an update never changes a row's
        // id.
        supportSQLiteStatement.bindLong(4, piiDeviceEntity.id);
    }
}
