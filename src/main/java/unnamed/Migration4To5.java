/*
 * Adds both network columns for version 5. Existing rows get 0, which loaders pass to
 * NetworkType.fromValue and ConnectionState.fromValue.
 */
package unnamed;

public final class Migration4To5 extends Migration {
    public Migration4To5(int startVersion, int endVersion) {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportDatabase db) {
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `lastKnownNetworkType` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE DeviceEntity ADD COLUMN `lastKnownNetworkState` INTEGER NOT NULL DEFAULT 0");
    }
}
