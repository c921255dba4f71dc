/*
 * Confirms device removal: deletes the controller's stored device in a background task, then runs
 * RemoveDeviceCallback with the result on the fragment's main thread executor.
 */
package unnamed;

import android.content.DialogInterface;

final class DeviceRemoveClickListener implements DialogInterface.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Checks.addCallback(
            BackgroundExecutor.submit(new DeleteDeviceDetailsTask(fragment.controller)),
        new RemoveDeviceCallback(fragment), fragment.mainExecutor);
  }

  DeviceRemoveClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
