package com.google.android.things.companion.app.db;

import unnamed.PiiDatabaseCallback;
import unnamed.PiiDeviceDao;
import unnamed.bq;
import unnamed.bs;
import unnamed.bt;
import unnamed.ce;
import unnamed.InvalidationTracker;
import unnamed.cs;

public class PiiAppDatabase_Impl extends PiiAppDatabase {
  /**
   * Volatile because piiDeviceDao reads it before taking the lock.
   */
  private volatile PiiDeviceDao _piiDeviceDao;

  @Override
  protected final bq a(ce configuration) {
    // This database is created with version 1, separate from AppDatabase's version.
    final cs _openCallback = new cs(configuration, new PiiDatabaseCallback(this, 1), "d59b2db8f180734dc78d0f51cab66fe7", "034630e2406a2ac6d937db56ff2b9e45");
    final bt _sqliteConfigBuilder = bs.a(configuration.b);
    _sqliteConfigBuilder.a = configuration.c;
    _sqliteConfigBuilder.b = _openCallback;
    final bs _sqliteConfig = _sqliteConfigBuilder.a();
    final bq _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker a() {
    return new InvalidationTracker(this, "PiiDeviceEntity");
  }

  @Override
  public final PiiDeviceDao piiDeviceDao() {
    // Double-checked locking: reads skip the lock once the DAO exists, and the check inside the
    // lock keeps it to a single DAO per database.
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
