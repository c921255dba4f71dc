/*
 * Forwards a click on a discovered-device row to the NearbyDevicesListener found from the holder's
 * fragment, passing the holder's bound device; without a listener the click is dropped.
 */
package unnamed;

import android.view.View;

final class DeviceClickListener implements View.OnClickListener {
  private final DiscoveredDeviceViewHolder holder;

    DeviceClickListener(DiscoveredDeviceViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    NearbyDevicesListener listener =
        KitSelectionPageFactory.findInstance(holder.fragment, NearbyDevicesListener.class);
    if (listener != null) {
      listener.onDeviceSelected(holder.boundDevice);
    }
  }
}
