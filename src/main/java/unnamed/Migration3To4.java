/*
 * Moves DeviceEntity to version 4 by adding three NOT NULL flag columns. Existing rows get 0,
 * which loaders read as false.
 */
package unnamed;

public final class Migration3To4 extends Migration {
    public Migration3To4(int startVersion, int endVersion) {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `hasCamera` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `hasDisplay` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `hasRainbowHat` INTEGER NOT NULL DEFAULT 0");
    }
}
