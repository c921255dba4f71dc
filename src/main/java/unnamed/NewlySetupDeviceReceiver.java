/*
 * Adds the token from a newly set up device broadcast to the fragment's nearby tokens, but does
 * not refresh the device list itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NewlySetupDeviceReceiver extends BroadcastReceiver {
  private final NearbyDevicesFragment fragment;

  @Override
  public final void onReceive(Context context, Intent intent) {
    fragment.nearbyDeviceTokens.add(
            intent.getStringExtra("newly_setup_device_token"));
  }

  NewlySetupDeviceReceiver(NearbyDevicesFragment fragment) {
    this.fragment = fragment;
  }
}
