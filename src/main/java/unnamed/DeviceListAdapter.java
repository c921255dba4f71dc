/*
 * Fills the nearby devices list with a separator view between each pair of neighbouring devices:
 * even positions are devices and odd positions are separators, so device i sits at position 2i.
 * Binding uses each device's active flag and the fragment's scanTimedOut flag to pick the status
 * text, the icon and whether the spinner shows.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class DeviceListAdapter extends RecyclerAdapter {
  static final int VIEW_TYPE_CONTENT = 0;
  static final int VIEW_TYPE_SEPARATOR = 1;

  public final NearbyDevicesFragment fragment;
  /**
   * Item count and positions are all derived from this list's size.
   */
  public List<DeviceEntity> devices;


  public DeviceListAdapter(NearbyDevicesFragment fragment) {
    this.devices = new ArrayList<>();
    this.fragment = fragment;
    // Stable ids let the RecyclerView keep a device's view across updates; device rows use the
    // device id and every separator uses -1.
    setHasStableIds(true);
  }

  @Override
  public final int getItemViewType(int position) {
    return position % 2 == 0 ? VIEW_TYPE_CONTENT : VIEW_TYPE_SEPARATOR;
  }

  /** The number of views in the list, including separator views between each device. */
  @Override
  public final int getItemCount() {
    int count = devices.size();
    // n devices need n - 1 separators, so 3 devices give 5 items; the max with 0 turns the empty
    // case's -1 into 0.
    return Math.max(count + (count - 1), 0);
  }

  @Override
  public final long getItemId(int position) {
    return getItemViewType(position) == VIEW_TYPE_CONTENT ? deviceAt(position).id : -1L;
  }

  /**
   * Given a view position, return the corresponding device at that position.
   */
  final DeviceEntity deviceAt(int position) {
    // Integer division maps a separator to the device before it; for example, positions 2 and 3
    // both give device 1.
    return devices.get(position / 2);
  }

  @Override
  public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
    DeviceViewHolder vh = (DeviceViewHolder) holder;
    // Looked up before the separator check; position / 2 is a valid index for both view types.
    DeviceEntity device = deviceAt(position);

    if (vh.viewType == VIEW_TYPE_SEPARATOR) {
      return;
    }

    vh.titleText.setText(!TextUtils.isEmpty(device.friendlyDisplayName)
            ? device.friendlyDisplayName
            : device.displayName);

    // Active devices read as available; inactive ones read as unavailable once the scan has timed
    // out, and as loading before that.
    vh.statusText.setText(device.active ? R.string.nearby_devices_available :
            vh.fragment.scanTimedOut ? R.string.nearby_devices_unavailable :
                R.string.nearby_devices_loading);
    vh.iconImage.setImageResource(device.active ?
            R.drawable.ic_circle_large :
            R.drawable.ic_circle_large_outline);

    // The spinner shows only while an inactive device might still be found.
    if (device.active || vh.fragment.scanTimedOut) {
      vh.iconImage.setVisibility(View.VISIBLE);
      vh.progressBar.setVisibility(View.GONE);
    } else {
      vh.iconImage.setVisibility(View.GONE);
      vh.progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = viewType == VIEW_TYPE_CONTENT
            ? inflater.inflate(
                    R.layout.fragment_devices_device_item, parent, false)
            : inflater.inflate(
                    R.layout.fragment_devices_device_item_separator,
                    parent, false);
    return new DeviceViewHolder(fragment, view, viewType);
  }
}
