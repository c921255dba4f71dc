/*
 * Inserts one personal-data row, binding the id, Wi-Fi network and IP address in column order.
 */
package unnamed;

final class PiiDeviceInsertAdapter extends InsertionAdapter {
    PiiDeviceInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `PiiDeviceEntity`(`id`,`lastKnownWifiNetwork`,`lastKnownIpAddress`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SqlStatement stmt, Object entity) {
        PiiDeviceEntity device = (PiiDeviceEntity) entity;
        stmt.bindLong(1, device.id);
        // The Wi-Fi column allows NULL, so a null name is bound as NULL; the IP column is NOT NULL
        // and always receives a number.
        if (device.lastKnownWifiNetwork == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, device.lastKnownWifiNetwork);
        }
        stmt.bindLong(3, device.lastKnownIpAddress);
    }
}
