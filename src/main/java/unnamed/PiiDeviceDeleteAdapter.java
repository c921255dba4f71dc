package unnamed;

final class PiiDeviceDeleteAdapter extends DeleteOrUpdateAdapter {
    PiiDeviceDeleteAdapter(RoomDatabase roomDatabaseConfig) {
        super(roomDatabaseConfig);
    }

    @Override
    public final String createQuery() {
        // Matches by primary key alone, so only id needs to be set on the object passed in.
        return "DELETE FROM `PiiDeviceEntity` WHERE `id` = ?";
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.bindLong(1, ((PiiDeviceEntity) obj).id);
    }
}
