/*
 * Rewrites all columns of the personal-data row that matches the entity's id.
 */
package unnamed;

final class PiiDeviceUpdateAdapter extends DeleteOrUpdateAdapter {
    PiiDeviceUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `PiiDeviceEntity` SET `id` = ?,`lastKnownWifiNetwork` = ?,`lastKnownIpAddress` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SqlStatement stmt, Object entity) {
        PiiDeviceEntity device = (PiiDeviceEntity) entity;
        stmt.bindLong(1, device.id);
        if (device.lastKnownWifiNetwork == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, device.lastKnownWifiNetwork);
        }
        stmt.bindLong(3, device.lastKnownIpAddress);
        // The WHERE clause takes the same id as the SET, so the id never changes; an id that has
        // no row updates nothing.
        stmt.bindLong(4, device.id);
    }
}
