package com.google.android.things.companion.app.db;

import android.content.Context;

import unnamed.DeviceDao;
import unnamed.Migration1To2;
import unnamed.Migration2To3;
import unnamed.Migration3To4;
import unnamed.Migration4To5;
import unnamed.Migration5To6;
import unnamed.Migration6To7;
import unnamed.Migration;
import unnamed.RoomDatabase;
import unnamed.DatabaseBuilder;

/** Database to hold a list of user's Android Things Devices */
public abstract class AppDatabase extends RoomDatabase {
  /**
   * Volatile so that a value written by one thread is seen by getInstance on other threads.
   */
  public static volatile AppDatabase INSTANCE;

  /**
   * Each migration moves the schema up exactly one version, from 1 through 7. A new version needs
   * a new step here and a matching version in AppDatabase_Impl.
   */
  public static final Migration MIGRATION_1_2 =
      new Migration1To2(1,2);

  public static final Migration MIGRATION_2_3 =
      new Migration2To3(2,3);

  public static final Migration MIGRATION_3_4 =
      new Migration3To4(3,4);

  public static final Migration MIGRATION_4_5 =
      new Migration4To5(4,5);

  public static final Migration MIGRATION_5_6 =
      new Migration5To6(5,6);

  public static final Migration MIGRATION_6_7 =
      new Migration6To7(6,7);

  /** Builds the database on first call; later calls keep the instance already built. */
  public static synchronized void initInstance(Context context) {
    if (INSTANCE == null) {
      DatabaseBuilder<AppDatabase> builder =
          new DatabaseBuilder<>(context.getApplicationContext(), AppDatabase.class, "devices.db");
      builder.migrationContainer.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
          MIGRATION_5_6, MIGRATION_6_7);
      INSTANCE = builder.build();
    }
  }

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
