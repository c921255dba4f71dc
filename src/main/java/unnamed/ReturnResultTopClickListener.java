package unnamed;

import android.view.View;

final class ReturnResultTopClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    // Same result as the setup item: returns the device and closes.
    fragment.finishWithDevice();
  }

  ReturnResultTopClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
