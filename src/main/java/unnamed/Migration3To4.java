package unnamed;

public final class Migration3To4 extends Migration {
    public Migration3To4(int ver1, int ver2) {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        // Each flag needs a default to be NOT NULL; existing rows read back as false.
        String sql = "ALTER TABLE DeviceEntity ADD COLUMN `hasCamera` INTEGER NOT NULL DEFAULT 0";
        db.execSQL(sql);
        String sql2 = "ALTER TABLE DeviceEntity ADD COLUMN `hasDisplay` INTEGER NOT NULL DEFAULT 0";
        db.execSQL(sql2);
        String sql3 = "ALTER TABLE DeviceEntity ADD COLUMN `hasRainbowHat` INTEGER NOT NULL DEFAULT 0";
        db.execSQL(sql3);
    }
}
