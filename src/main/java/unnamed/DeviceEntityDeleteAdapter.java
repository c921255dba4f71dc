/*
 * Deletes a DeviceEntity row by binding the entity's id to the single placeholder of the DELETE
 * query.
 */
package unnamed;

final class DeviceEntityDeleteAdapter extends DeleteOrUpdateAdapter {
    DeviceEntityDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `DeviceEntity` WHERE `id` = ?";
    }

    @Override
    public final void bind(SqlStatement stmt, Object entity) {
        stmt.bindLong(1, ((DeviceEntity) entity).id);
    }
}
