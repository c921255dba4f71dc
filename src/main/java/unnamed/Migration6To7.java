/*
 * Adds kitId for version 7; unlike the other added integer columns, existing rows default to 1
 * rather than 0.
 */
package unnamed;

public final class Migration6To7 extends Migration {
    public Migration6To7(int startVersion, int endVersion) {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `kitId` INTEGER NOT NULL DEFAULT 1");
    }
}
