/*
 * Abstract base for database setup. It holds a schema version and declares hooks to create and
 * drop tables, handle creation and opening, and check a migration.
 */
package unnamed;

public abstract class DatabaseDelegate {
  /**
   * Fixed at construction and public, so callers can read the schema version without going through
   * a subclass.
   */
  public final int version;

  public DatabaseDelegate(int version) {
    this.version = version;
  }

  public abstract void createTables(SupportDatabase db);

  public abstract void dropTables(SupportDatabase db);

  protected abstract void onCreate(SupportDatabase db);

  public abstract void onOpen(SupportDatabase db);

  protected abstract void validateMigration(SupportDatabase db);
}
