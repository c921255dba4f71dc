/*
 * Handles the schema of the personal-data database. It creates and drops the PiiDeviceEntity
 * table, records the schema identity row, and hands each opened connection to the database object.
 * After a migration, it checks that the table matches the expected schema.
 */
package unnamed;

import com.google.android.things.companion.app.db.PiiAppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class PiiDatabaseCallback extends DatabaseDelegate {

  private final PiiAppDatabase_Impl database;

  public PiiDatabaseCallback(PiiAppDatabase_Impl database, int version) {
    super(1);
    this.database = database;
  }

  @Override
  public final void createTables(SupportDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `PiiDeviceEntity` (`id` INTEGER NOT NULL, "
        + "`lastKnownWifiNetwork` TEXT, `lastKnownIpAddress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // The master table holds one row with the fixed id 42 storing the schema identity hash; INSERT
    // OR REPLACE keeps it to a single row when this runs again.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
        + "identity_hash TEXT)");
    db.execSQL(
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d59b2db8f180734dc78d0f51cab66fe7\")");
  }

  @Override
  public final void dropTables(SupportDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `PiiDeviceEntity`");
  }

  @Override
  protected final void onCreate(SupportDatabase db) {
    if (database.callbacks != null) {
      int size = database.callbacks.size();
      for (int i = 0; i < size; i++) {
        database.callbacks.get(i);
      }
    }
  }

  @Override
  public final void onOpen(SupportDatabase db) {
    // Assigns the opened connection to the database object, then runs its internal setup on that
    // same connection.
    database.db = db;
    database.initInternal(db);
    if (database.callbacks != null) {
      int size = database.callbacks.size();
      for (int i = 0; i < size; i++) {
        database.callbacks.get(i);
      }
    }
  }

  @Override
  protected final void validateMigration(SupportDatabase db) {
    HashMap columns = new HashMap(3);
    // The expected columns mirror the CREATE TABLE statement: name, type, not-null flag and
    // primary-key position, which is 1 for id and 0 for the others. Changing one without the other
    // makes validation fail.
    columns.put("id", new ColumnInfo("id", "INTEGER", true, 1));
    columns.put("lastKnownWifiNetwork", new ColumnInfo("lastKnownWifiNetwork", "TEXT", false, 0));
    columns
        .put("lastKnownIpAddress", new ColumnInfo("lastKnownIpAddress", "INTEGER", true, 0));
    HashSet foreignKeys = new HashSet(0);
    HashSet indices = new HashSet(0);
    TableInfo expected = new TableInfo("PiiDeviceEntity", columns, foreignKeys, indices);
    TableInfo found = TableInfo.read(db, "PiiDeviceEntity");
    // TableInfo.read loads the actual table; any difference from the expected schema throws, with
    // both schemas printed.
    if (!expected.equals(found)) {
      String expectedText = String.valueOf(expected);
      String foundText = String.valueOf(found);
      // Presizes the builder to hold both schema texts plus the fixed message.
      StringBuilder sb = new StringBuilder(String.valueOf(expectedText).length() + 130
          + String.valueOf(foundText).length());
      sb.append(
          "Migration didn't properly handle PiiDeviceEntity(com.google.android.things.companion.app.db.PiiDeviceEntity).\n Expected:\n");
      sb.append(expectedText);
      sb.append("\n Found:\n");
      sb.append(foundText);
      throw new IllegalStateException(sb.toString());
    }
  }
}
