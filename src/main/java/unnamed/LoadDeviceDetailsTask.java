/*
 * Loads a device's personal-data row by id on the background thread, and creates an empty row when
 * none exists.
 */
package unnamed;

import com.google.android.things.companion.app.db.PiiAppDatabase;

import java.util.concurrent.Callable;

final class LoadDeviceDetailsTask implements Callable {
  private final DeviceDetails details;
  private final DeviceEntity device;

  @Override
  public final Object call() {
    PiiDeviceDao piiDeviceDao = PiiAppDatabase.getInstance().piiDeviceDao();
    PiiDeviceEntity piiDeviceEntity = piiDeviceDao.findById(device.id);

    if (piiDeviceEntity == null) {
      // The new row holds only the id. details.piiEntity is not replaced, so values already set on
      // it are kept and are written by the next update.
      piiDeviceEntity = new PiiDeviceEntity();
      piiDeviceEntity.id = device.id;
      PiiAppDatabase.getInstance().piiDeviceDao().insertAll(piiDeviceEntity);
    } else {
      // The stored row replaces piiEntity, which drops anything set on the old object before
      // the load ran.
      details.piiEntity = piiDeviceEntity;
    }

    return null;
  }

  LoadDeviceDetailsTask(DeviceDetails details, DeviceEntity device) {
    this.details = details;
    this.device = device;
  }
}
