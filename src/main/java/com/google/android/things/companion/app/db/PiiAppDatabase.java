package com.google.android.things.companion.app.db;

import android.content.Context;

import unnamed.PiiDeviceDao;
import unnamed.RoomDatabase;
import unnamed.DatabaseBuilder;

/** Database holding personally identifiable information about a user */
public abstract class PiiAppDatabase extends RoomDatabase {
  /**
   * Kept apart from AppDatabase, and no migrations are declared for it here.
   */
  public static volatile PiiAppDatabase INSTANCE;

  /** Builds the database on first call; later calls keep the instance already built. */
  public static synchronized void initInstance(Context context) {
    if (INSTANCE == null) {
      INSTANCE = new DatabaseBuilder<>(context.getApplicationContext(), PiiAppDatabase.class,
          "devices_pii.db").build();
    }
  }

  /** Public interface for dao */
  public abstract PiiDeviceDao piiDeviceDao();

  /** Provides access to an initialized instance of the database singleton. */
  public static PiiAppDatabase getInstance() {
    // Same contract as AppDatabase: it throws until INSTANCE is assigned.
    if (INSTANCE == null) {
      throw new IllegalStateException(
          "PiiAppDatabase not initialized. Make sure to call PiiAppDatabase.initInstance");
    }
    return INSTANCE;
  }
}
