/*
 * Opens a RemoteUpdateRequest page for the fragment's controller through the fragment's navigator
 * when the info button is tapped.
 */
package unnamed;

import android.view.View;

final class DeviceInfoClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.navigator.showPage(new RemoteUpdateRequest(fragment.controller));
  }

  DeviceInfoClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
