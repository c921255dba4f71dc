/*
 * Listens for the outcome of storing the device: on success the fragment redraws its app row; on
 * failure the error is only logged as a warning and the row stays as it was.
 */
package unnamed;

import java.util.logging.Level;

/**
 * Shows the sample-app rows once the device is stored as supporting sample apps.
 */
final class SampleAppsUpdateCallback implements FutureCallback<Void> {
  private final DeviceDetailsFragment fragment;

  SampleAppsUpdateCallback(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(Void result) {
    fragment.refreshAppRow();
  }

  @Override
  public final void onFailure(Throwable t) {
    DeviceDetailsFragment.LOGGER.at(Level.WARNING).withCause(t).log("Failed to store the device.");
  }
}
