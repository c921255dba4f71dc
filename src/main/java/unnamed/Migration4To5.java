package unnamed;

public final class Migration4To5 extends Migration {
    public Migration4To5(int ver1, int ver2) {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        // Existing rows get 0 in both columns, which fromValue receives on load.
        String sql = "ALTER TABLE DeviceEntity ADD COLUMN `lastKnownNetworkType` INTEGER NOT NULL DEFAULT 0";
        db.execSQL(sql);
        String sql2 = "ALTER TABLE DeviceEntity ADD COLUMN `lastKnownNetworkState` INTEGER NOT NULL DEFAULT 0";
        db.execSQL(sql2);
    }
}
