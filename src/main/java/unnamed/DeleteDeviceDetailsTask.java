/*
 * Removes a device's row from the main database and its personal-data row from the separate
 * database, each in its own transaction.
 */
package unnamed;

import com.google.android.things.companion.app.db.AppDatabase;
import com.google.android.things.companion.app.db.PiiAppDatabase;

import java.util.concurrent.Callable;

final class DeleteDeviceDetailsTask implements Callable {
  private final DeviceDetails details;

  @Override
  public final Object call() {
    DeviceDao deviceDao = AppDatabase.getInstance().deviceDao();
    // This delete runs first and commits on its own, so if the second delete fails, this one stays
    // done.
    deviceDao.delete(details);

    PiiDeviceDao piiDeviceDao = PiiAppDatabase.getInstance().piiDeviceDao();
    // Deleted by id only, so piiEntity needs nothing but its id.
    piiDeviceDao.delete(details.piiEntity);

    return null;
  }

  DeleteDeviceDetailsTask(DeviceDetails details) {
    this.details = details;
  }
}
