/*
 * Adds the nullable authCode column for version 3; existing rows hold NULL until
 * DeviceEntity.getAuthCode generates a code.
 */
package unnamed;

public final class Migration2To3 extends Migration {
    public Migration2To3(int startVersion, int endVersion) {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `authCode` TEXT");
    }
}
