/*
 * Reacts to the update manager's pending device id: the first id seen creates the fragment's
 * DeviceEntity with a random UUID and inserts it on a background executor, with the result
 * reported on the main looper.
 */
package unnamed;

import android.os.Looper;

import java.util.UUID;

final class DeviceIdObserver implements Observer {
  private final RemoteUpdateFragment fragment;

    DeviceIdObserver(RemoteUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object t) {
    String deviceId = (String) t;
    // Later ids, or an entity already restored from arguments, leave the existing entity
    // untouched.
    if (fragment.deviceEntity == null) {
      fragment.deviceEntity =
          new DeviceEntity(
              ConnectRetryCallback.stripSuffix(fragment.deviceName),
              deviceId,
              UUID.randomUUID());
      Checks.addCallback(
          BackgroundExecutor.submit(
              new InsertDeviceEntityTask(fragment)),
          new NewlySetupDeviceCallback(fragment, deviceId),
          new MainThreadExecutor(Looper.getMainLooper()));
    }
  }
}
