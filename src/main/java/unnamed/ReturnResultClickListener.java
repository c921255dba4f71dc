/*
 * Returns the current device to the calling activity through finishWithDevice and closes it when
 * the row is tapped.
 */
package unnamed;

import android.view.View;

final class ReturnResultClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.finishWithDevice();
  }

  ReturnResultClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
