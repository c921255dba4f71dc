/*
 * Writes a device's row and then its personal-data row, each through its own DAO and transaction,
 * matching both rows by id.
 */
package unnamed;

import com.google.android.things.companion.app.db.AppDatabase;
import com.google.android.things.companion.app.db.PiiAppDatabase;

import java.util.concurrent.Callable;

final class UpdateDeviceDetailsTask implements Callable {
  private final DeviceDetails details;

  @Override
  public final Object call() {
    AppDatabase.getInstance().deviceDao().updateAll(details);

    PiiAppDatabase.getInstance().piiDeviceDao().updateAll(details.piiEntity);

    return null;
  }

  UpdateDeviceDetailsTask(DeviceDetails details) {
    this.details = details;
  }
}
