package com.google.android.things.companion.app.db;

import unnamed.DatabaseSchemaCallback;
import unnamed.DeviceDao;
import unnamed.bq;
import unnamed.bs;
import unnamed.bt;
import unnamed.ce;
import unnamed.InvalidationTracker;
import unnamed.cs;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile because deviceDao reads it outside the lock.
   */
  private volatile DeviceDao _deviceDao;

  @Override
  protected final bq a(ce configuration) {
    // The version 7 passed here must equal the highest migration target, MIGRATION_6_7.
    final cs _openCallback = new cs(configuration, new DatabaseSchemaCallback(this, 7), "1c305b0efd3843c2ac9a0e32bb0a8669", "8deba62a9464a1074f8001701d79352e");
    final bt _sqliteConfigBuilder = bs.a(configuration.b);
    // The helper takes the name and open callback from the same configuration it was given.
    _sqliteConfigBuilder.a = configuration.c;
    _sqliteConfigBuilder.b = _openCallback;
    final bs _sqliteConfig = _sqliteConfigBuilder.a();
    final bq _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker a() {
    return new InvalidationTracker(this, "DeviceEntity");
  }

  @Override
  public final DeviceDao deviceDao() {
    // Double-checked locking: the first read avoids the lock once the DAO exists, and the second
    // read inside the lock makes sure only one DAO is built.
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
