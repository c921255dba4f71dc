/*
 * Subclasses implement migrate; MigrationContainer indexes instances by startVersion and then
 * endVersion to chain them.
 */
package unnamed;

/** One step of a database's schema from one version to the next. */
public abstract class Migration {
    /**
     * A startVersion above endVersion makes a downgrade step, which findPath also walks.
     */
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /** Changes the schema; runs inside the open helper's upgrade transaction. */
    public abstract void migrate(SupportDatabase db);
}
