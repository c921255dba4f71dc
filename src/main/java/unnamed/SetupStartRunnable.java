package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

/**
 * Shows the remote update page in the setup activity, built from the connected device's name, the
 * pending network's SSID and the activity's kit info.
 */
final class SetupStartRunnable implements Runnable {

  private final WifiSetupCallbacksAdapter owner;

  SetupStartRunnable(WifiSetupCallbacksAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    SetupActivity activity = owner.activity;
    DiscoveredDevice device = activity.deviceManager.getConnectedDevice();
    activity.showPage(
        new RemoteUpdateRequest(
            device.name, activity.pendingNetwork.ssid, activity.kitInfo));
  }
}
