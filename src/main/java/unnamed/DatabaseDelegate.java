package unnamed;

/**
 * Database lifecycle hooks tied to a version number. Subclasses must implement all five.
 */
public abstract class DatabaseDelegate {
  public final int version;

  public DatabaseDelegate(int version) {
    this.version = version;
  }

  public abstract void onCreate(bp db);

  public abstract void onUpgrade(bp db);

  public abstract void onDowngrade(bp db);

  public abstract void onOpen(bp db);

  public abstract void onPreMigrate(bp db);
}
