/*
 * Adds supportsSampleApps for version 6; existing rows get 0, which loaders read as false.
 */
package unnamed;

public final class Migration5To6 extends Migration {
    public Migration5To6(int startVersion, int endVersion) {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `supportsSampleApps` INTEGER NOT NULL DEFAULT 0");
    }
}
