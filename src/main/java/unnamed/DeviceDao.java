/*
 * Gives data access to device rows: a live query of all devices, plus insert, delete and update.
 * Each write wraps an adapter built in the constructor in a transaction.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public class DeviceDao
{

  public final RoomDatabase database;
  public final InsertionAdapter insertAdapter;
  public final DeleteOrUpdateAdapter deleteAdapter;
  public final DeleteOrUpdateAdapter updateAdapter;

  public static UUID parseUuid(String value) {
    if (value == null) {
      return null;
    }

    // UUID.fromString throws IllegalArgumentException on a malformed string; null passes through
    // as null.
    return UUID.fromString(value);
  }

  public LiveValue<List<DeviceEntity>> getAll() {
    PooledStatement statement =
        PooledStatement.obtain("SELECT * FROM DeviceEntity", 0);
    // The query has no placeholders, so the statement is obtained with zero arguments.
    return (new DeviceEntityQueryLiveData(this, statement)).liveData;
  }

  public List<Long> insert(DeviceEntity... devices) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back; the same pattern guards delete and updateAll.
    database.beginTransaction();
    try {
      List<Long> result = insertAdapter.insertAndGetIds(devices);
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  public void delete(DeviceEntity device) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(device);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void updateAll(DeviceEntity... devices) {
    database.beginTransaction();
    try {
      updateAdapter.handleAll(devices);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public DeviceDao(RoomDatabase database)
  {
    this.database = database;
    insertAdapter = new DeviceEntityInsertAdapter(database);
    deleteAdapter = new DeviceEntityDeleteAdapter(database);
    updateAdapter = new DeviceEntityUpdateAdapter(database);
  }
}
