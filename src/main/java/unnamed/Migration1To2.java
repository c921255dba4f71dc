package unnamed;

public final class Migration1To2 extends Migration {
    public Migration1To2(int ver1, int ver2) {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        // SQLite adds a NOT NULL column only with a non-null default; existing rows get 0.
        String sql = "ALTER TABLE DeviceEntity ADD COLUMN `lastDeviceDetailsRefreshTime` INTEGER NOT NULL DEFAULT 0";
        db.execSQL(sql);
        // Nullable TEXT columns need no default, so existing rows read NULL.
        String sql2 = "ALTER TABLE DeviceEntity ADD COLUMN `model` TEXT";
        db.execSQL(sql2);
        String sql3 = "ALTER TABLE DeviceEntity ADD COLUMN `lastKnownOsVersion` TEXT";
        db.execSQL(sql3);
        String sql4 = "ALTER TABLE DeviceEntity ADD COLUMN `manufacturer` TEXT";
        db.execSQL(sql4);
    }
}
