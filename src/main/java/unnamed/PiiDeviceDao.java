/*
 * Gives data access to personal-data device rows: lookup by id through a pooled statement and
 * cursor, plus insert, delete and update through adapters. Each write runs in a transaction that
 * rolls back if the adapter throws.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public class PiiDeviceDao {
  public final RoomDatabase database;
  public final InsertionAdapter insertAdapter;
  public final DeleteOrUpdateAdapter deleteAdapter;
  public final DeleteOrUpdateAdapter updateAdapter;

  public PiiDeviceEntity findById(int piiDeviceId) {
    PooledStatement statement =
        PooledStatement.obtain(
            "SELECT * from PiiDeviceEntity where id = ? LIMIT 1", 1);
    // Binds the id to the single placeholder; LIMIT 1 caps the read at one row.
    statement.bindLong(1, piiDeviceId);
    Cursor cursor = database.query(statement);
    try {
      // Column indices are resolved before the cursor moves, so a missing column throws even when
      // no row matches.
      int idColumn = cursor.getColumnIndexOrThrow("id");
      int wifiNetworkColumn = cursor.getColumnIndexOrThrow("lastKnownWifiNetwork");
      int ipAddressColumn = cursor.getColumnIndexOrThrow("lastKnownIpAddress");

      PiiDeviceEntity entity = null;
      // With no matching row the method returns null, which the load task treats as a row it must
      // create.
      if (cursor.moveToFirst()) {
        entity = new PiiDeviceEntity();
        entity.id = cursor.getInt(idColumn);
        entity.lastKnownWifiNetwork = cursor.getString(wifiNetworkColumn);
        entity.lastKnownIpAddress = cursor.getInt(ipAddressColumn);
      }
      return entity;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally returns both, even when
      // reading throws.
      cursor.close();
      statement.release();
    }
  }

  public List<Long> insertAll(PiiDeviceEntity... devices) {
    database.beginTransaction();
    try {
      // INSERT OR ABORT makes a duplicate id fail, so the transaction ends without success and
      // nothing is inserted.
      List<Long> result = insertAdapter.insertAndGetIds(devices);
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  public void delete(PiiDeviceEntity device) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(device);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void updateAll(PiiDeviceEntity... devices) {
    database.beginTransaction();
    try {
      updateAdapter.handleAll(devices);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public PiiDeviceDao(RoomDatabase database) {
    this.database = database;
    insertAdapter = new PiiDeviceInsertAdapter(database);
    deleteAdapter = new PiiDeviceDeleteAdapter(database);
    updateAdapter = new PiiDeviceUpdateAdapter(database);
  }
}
