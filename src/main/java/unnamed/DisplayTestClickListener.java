/*
 * Opens the peripheral testing screen on its DisplayTest page through openTestPage when the
 * display test row is tapped.
 */
package unnamed;

import android.view.View;

final class DisplayTestClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.openTestPage("DisplayTest");
  }

  DisplayTestClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
