package unnamed;

public final class Migration2To3 extends Migration {
    public Migration2To3(int ver1, int ver2) {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        // Existing rows start with a NULL auth code until getAuthCode assigns one.
        String sql = "ALTER TABLE DeviceEntity ADD COLUMN `authCode` TEXT";
        db.execSQL(sql);
    }
}
