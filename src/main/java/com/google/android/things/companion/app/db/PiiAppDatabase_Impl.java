/*
 * Concrete database behind PiiAppDatabase. It builds the SQLite open helper with a schema callback
 * for version 1, tracks the PiiDeviceEntity table for invalidation, and lazily creates a single
 * PiiDeviceDao.
 */
package com.google.android.things.companion.app.db;

import unnamed.PiiDatabaseCallback;
import unnamed.PiiDeviceDao;
import unnamed.SupportOpenHelper;
import unnamed.OpenHelperConfiguration;
import unnamed.OpenHelperConfigurationBuilder;
import unnamed.DatabaseConfiguration;
import unnamed.InvalidationTracker;
import unnamed.RoomOpenHelper;

public class PiiAppDatabase_Impl extends PiiAppDatabase {
  private volatile PiiDeviceDao _piiDeviceDao;

  @Override
  protected final SupportOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 fits PiiAppDatabase registering no migrations, unlike AppDatabase.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new PiiDatabaseCallback(this, 1), "d59b2db8f180734dc78d0f51cab66fe7", "034630e2406a2ac6d937db56ff2b9e45");
    final OpenHelperConfigurationBuilder _sqliteConfigBuilder = OpenHelperConfiguration.builder(configuration.context);
    _sqliteConfigBuilder.name = configuration.name;
    _sqliteConfigBuilder.callback = _openCallback;
    final OpenHelperConfiguration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "PiiDeviceEntity");
  }

  @Override
  public final PiiDeviceDao piiDeviceDao() {
    // Double-checked locking on a volatile field: the lock is taken only while the DAO is still
    // null, and the inner check prevents a second PiiDeviceDao when threads race.
    if (_piiDeviceDao != null) {
      return _piiDeviceDao;
    } else {
      synchronized(this) {
        if(_piiDeviceDao == null) {
          _piiDeviceDao = new PiiDeviceDao(this);
        }
        return _piiDeviceDao;
      }
    }
  }
}
