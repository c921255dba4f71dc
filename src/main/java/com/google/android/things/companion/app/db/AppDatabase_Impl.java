/*
 * Concrete database behind AppDatabase. It builds the SQLite open helper from the given
 * configuration, with a schema callback for version 7, tracks the DeviceEntity table for
 * invalidation, and lazily creates a single DeviceDao.
 */
package com.google.android.things.companion.app.db;

import unnamed.DatabaseSchemaCallback;
import unnamed.DeviceDao;
import unnamed.SupportOpenHelper;
import unnamed.OpenHelperConfiguration;
import unnamed.OpenHelperConfigurationBuilder;
import unnamed.DatabaseConfiguration;
import unnamed.InvalidationTracker;
import unnamed.RoomOpenHelper;

public class AppDatabase_Impl extends AppDatabase {
  private volatile DeviceDao _deviceDao;

  @Override
  protected final SupportOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 matches the last migration target AppDatabase registers (6 to 7).
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this, 7), "1c305b0efd3843c2ac9a0e32bb0a8669", "8deba62a9464a1074f8001701d79352e");
    final OpenHelperConfigurationBuilder _sqliteConfigBuilder = OpenHelperConfiguration.builder(configuration.context);
    _sqliteConfigBuilder.name = configuration.name;
    _sqliteConfigBuilder.callback = _openCallback;
    final OpenHelperConfiguration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "DeviceEntity");
  }

  @Override
  public final DeviceDao deviceDao() {
    // Double-checked locking on a volatile field: the first check skips the lock once the DAO
    // exists, and the second check inside the lock ensures that racing threads create only one
    // DeviceDao.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao(this);
        }
        return _deviceDao;
      }
    }
  }
}
