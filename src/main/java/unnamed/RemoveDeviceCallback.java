/*
 * Future callback for deleting a device. On success it finishes the fragment's activity, and on
 * failure it only logs a warning.
 */
package unnamed;

import android.app.Activity;

import java.util.logging.Level;

/** Closes the details screen once its device is deleted: there is nothing left to show. */
final class RemoveDeviceCallback implements FutureCallback<Object> {
  private final DeviceDetailsFragment fragment;

  RemoveDeviceCallback(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(Object result) {
    Activity activity = fragment.getActivity();
    // The fragment may already be detached when the future completes, so there may be no activity;
    // in that case nothing is closed.
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public final void onFailure(Throwable t) {
    // The screen stays open on failure; only a warning with its cause is logged.
    DeviceDetailsFragment.LOGGER.at(Level.WARNING).withCause(t).log("Failed to remove the device.");
  }
}
