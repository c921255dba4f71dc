/*
 * Upgrades DeviceEntity from version 1 to 2 by adding four columns. lastDeviceDetailsRefreshTime
 * is NOT NULL, so SQLite needs DEFAULT 0 to fill existing rows; the text columns start as NULL.
 */
package unnamed;

public final class Migration1To2 extends Migration {
    public Migration1To2(int startVersion, int endVersion) {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `lastDeviceDetailsRefreshTime` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `model` TEXT");
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `lastKnownOsVersion` TEXT");
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `manufacturer` TEXT");
    }
}
