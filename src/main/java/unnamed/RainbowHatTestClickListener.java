/*
 * Opens the peripheral testing screen on its RainbowHatTest page through openTestPage when that
 * row is tapped.
 */
package unnamed;

import android.view.View;

final class RainbowHatTestClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.openTestPage("RainbowHatTest");
  }

  RainbowHatTestClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
