/*
 * Opens the peripheral testing screen on its CameraTesting page through
 * DeviceDetailsFragment.openTestPage when the camera test row is tapped.
 */
package unnamed;

import android.view.View;

final class CameraTestClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.openTestPage("CameraTesting");
  }

  CameraTestClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
