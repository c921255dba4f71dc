/*
 * Future callback for renaming a device. On success it passes the fragment's controller to the
 * details view model, and on failure it logs a warning.
 */
package unnamed;

import java.util.logging.Level;

/**
 * After the new name is stored, hands the renamed device to the view model, so the activity keeps
 * it and the device returned to the home screen carries the new name.
 */
final class RenameDeviceCallback implements FutureCallback<Void> {
  private final DeviceDetailsFragment fragment;

  RenameDeviceCallback(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(Void result) {
    // The fragment's controller is the object handed over as the device, so it must already hold
    // the new name.
    fragment.detailsViewModel.setDevice(fragment.controller);
  }

  @Override
  public final void onFailure(Throwable t) {
    // On failure the view model keeps its previous device, and only a warning is logged.
    DeviceDetailsFragment.LOGGER.at(Level.WARNING).withCause(t).log("Failed to rename the device.");
  }
}
