/*
 * Opens the device assembly flow when the add button is tapped, then logs a BEGIN_DEVICE_SETUP
 * event.
 */
package unnamed;

import android.view.View;

import com.google.android.things.companion.app.assembly.AssemblyActivity;

final class AddDeviceClickListener implements View.OnClickListener {
  /**
   * Host fragment that supplies the context and starts the activity.
   */
  private final NearbyDevicesFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.startActivity(AssemblyActivity.createIntent(fragment.getContext(), false));
    NearbySetupUtils.logEvent(
        new DeviceSetupEvent("BEGIN_DEVICE_SETUP"));
  }

  AddDeviceClickListener(NearbyDevicesFragment fragment) {
    this.fragment = fragment;
  }
}
