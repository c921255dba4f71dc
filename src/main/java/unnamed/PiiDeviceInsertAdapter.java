package unnamed;

final class PiiDeviceInsertAdapter extends InsertionAdapter {
    PiiDeviceInsertAdapter(RoomDatabase roomDatabaseConfig) {
        super(roomDatabaseConfig);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: inserting an id that already exists fails instead of replacing the row.
        return "INSERT OR ABORT INTO `PiiDeviceEntity`(`id`,`lastKnownWifiNetwork`,`lastKnownIpAddress`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        PiiDeviceEntity piiDeviceEntity = (PiiDeviceEntity) obj;
        supportSQLiteStatement.bindLong(1, piiDeviceEntity.id);
        // The network column is the only nullable one, so null is bound as SQL NULL; the two
        // integer columns are always bound.
        if (piiDeviceEntity.lastKnownWifiNetwork == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, piiDeviceEntity.lastKnownWifiNetwork);
        }
        supportSQLiteStatement.bindLong(3, piiDeviceEntity.lastKnownIpAddress);
    }
}
