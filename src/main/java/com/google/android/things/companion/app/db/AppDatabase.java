package com.google.android.things.companion.app.db;

import unnamed.DeviceDao;
import unnamed.Migration1To2;
import unnamed.Migration2To3;
import unnamed.Migration3To4;
import unnamed.Migration4To5;
import unnamed.Migration5To6;
import unnamed.Migration6To7;
import unnamed.co;
import unnamed.cw;

/** Database to hold a list of user's Android Things Devices */
public abstract class AppDatabase extends co {
  /**
   * Volatile so that a value written by one thread is seen by getInstance on other threads.
   */
  public static volatile AppDatabase INSTANCE;

  /**
   * Each migration moves the schema up exactly one version, from 1 through 7. A new version needs
   * a new step here and a matching version in AppDatabase_Impl.
   */
  public static final cw MIGRATION_1_2 =
      new Migration1To2(1,2);

  public static final cw MIGRATION_2_3 =
      new Migration2To3(2,3);

  public static final cw MIGRATION_3_4 =
      new Migration3To4(3,4);

  public static final cw MIGRATION_4_5 =
      new Migration4To5(4,5);

  public static final cw MIGRATION_5_6 =
      new Migration5To6(5,6);

  public static final cw MIGRATION_6_7 =
      new Migration6To7(6,7);

  /** Public interface for dao */
  public abstract DeviceDao deviceDao();

  /** Provides access to an initialized instance of the database singleton. */
  public static AppDatabase getInstance() {
    // Throws until INSTANCE is assigned; no instance is built lazily here.
    if (INSTANCE == null) {
      throw new IllegalStateException(
          "AppDatabase not initialized. Make sure to call AppDatabase.initInstance");
    }
    return INSTANCE;
  }
}
