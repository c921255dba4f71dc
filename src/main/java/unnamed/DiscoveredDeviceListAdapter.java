/*
 * A RecyclerView adapter for the discovery page. devices holds everything found, applyFilter
 * derives the shown list from it and filterText, and the item count and binding read only the
 * shown list. Rows are inflated from nearby_device and show the device name.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Adapter for the list of discovered devices. */
public final class DiscoveredDeviceListAdapter extends RecyclerAdapter {

  private final DeviceDiscoveryFragment fragment;
  /**
   * DeviceDiscoveryFragment.updateDevices writes to this list directly; changes show only after
   * applyFilter.
   */
  public final List<DiscoveredDevice> devices = new ArrayList<>();
  /**
   * Null until applyFilter first runs, and the count is zero then. With no filter text, this is
   * the devices list itself, not a copy.
   */
  private List<DiscoveredDevice> filteredDevices = null;
  /**
   * Expected in lower case, because DeviceSearchQueryListener lowers the text before setting it.
   * Null or empty shows every device.
   */
  public String filterText = null;

     DiscoveredDeviceListAdapter(DeviceDiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final int getItemCount() {
    return filteredDevices == null ? 0 : filteredDevices.size();
  }

  /**
   * Rebuilds filteredDevices from devices and filterText; call after any change to either.
   */
  public final void applyFilter() {
    if (TextUtils.isEmpty(filterText)) {
      filteredDevices = devices;
    } else {
      List<DiscoveredDevice> filtered = new ArrayList<>();
      for (DiscoveredDevice discovered : devices) {
        String deviceName = discovered.name;
        // Lower-case the name before matching it against the filter text
        if (deviceName != null && deviceName.toLowerCase().contains(filterText)) {
          filtered.add(discovered);
        }
      }
      filteredDevices = filtered;
    }
    // Registered observers are notified once, for the whole list.
    observable.notifyChanged();
  }

  @Override
  public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
    DiscoveredDeviceViewHolder viewHolder = (DiscoveredDeviceViewHolder) holder;
    // position indexes the filtered list, not devices.
    DiscoveredDevice device = filteredDevices.get(position);
    // The holder keeps the device it shows.
    viewHolder.boundDevice = device;
    viewHolder.nameView.setText(device.name);
  }

  @Override
  public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_device, parent, false);
    // Each holder also gets the fragment.
    return new DiscoveredDeviceViewHolder(fragment, view);
  }
}
