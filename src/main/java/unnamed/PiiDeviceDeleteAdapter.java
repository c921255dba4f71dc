/*
 * Deletes a personal-data row by id, binding only the entity's id to the single placeholder.
 */
package unnamed;

final class PiiDeviceDeleteAdapter extends DeleteOrUpdateAdapter {
    PiiDeviceDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `PiiDeviceEntity` WHERE `id` = ?";
    }

    @Override
    public final void bind(SqlStatement stmt, Object entity) {
        stmt.bindLong(1, ((PiiDeviceEntity) entity).id);
    }
}
