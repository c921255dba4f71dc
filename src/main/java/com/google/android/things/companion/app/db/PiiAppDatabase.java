package com.google.android.things.companion.app.db;

import unnamed.PiiDeviceDao;
import unnamed.co;

/** Database holding personally identifiable information about a user */
public abstract class PiiAppDatabase extends co {
  /**
   * Kept apart from AppDatabase, and no migrations are declared for it here.
   */
  public static volatile PiiAppDatabase INSTANCE;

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
