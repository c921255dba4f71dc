/*
 * Sends a stop request for the fragment's current foreground app; onPayloadReceived handles the
 * response and clears the app row.
 */
package unnamed;

import android.view.View;

final class ForegroundAppClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.sendMessage(CapabilityFlags.stopAppRequest(fragment.foregroundApp));
  }

  ForegroundAppClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
