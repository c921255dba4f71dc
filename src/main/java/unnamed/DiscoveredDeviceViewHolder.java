/*
 * Row of the device-discovery list: the constructor turns the item's TextView into an
 * icon-and-name row and attaches one DeviceClickListener, which gets this holder and reaches both
 * the fragment and the row's device through it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** View holder for one discovered device. */
final class DiscoveredDeviceViewHolder extends RecyclerViewHolder {
  public final DeviceDiscoveryFragment fragment;
  /**
   * One listener per holder; it reads boundDevice at click time, so rebinding needs no new
   * listener.
   */
  private final View.OnClickListener clickListener = new DeviceClickListener(this);
  public TextView nameView;
  public DiscoveredDevice boundDevice;

  public DiscoveredDeviceViewHolder(DeviceDiscoveryFragment fragment, View view) {
    super(view);

    this.fragment = fragment;

    // The item layout's root must itself be a TextView, or this cast fails.
    nameView = (TextView) view;
    // Intrinsic bounds keep the icon at its own size; the zeros leave top, right and bottom
    // without a drawable.
    nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_device, 0, 0, 0);
    nameView.setOnClickListener(clickListener);
  }
}
