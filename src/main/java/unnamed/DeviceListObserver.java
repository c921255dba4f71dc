/*
 * Shows the stored devices on the nearby devices screen each time the observed list changes.
 */
package unnamed;

import android.view.View;

import java.util.List;

/** Shows the device list in the fragment's adapter, or the empty text when there is none. */
final class DeviceListObserver implements Observer<List<DeviceEntity>> {
    private final NearbyDevicesFragment fragment;

    DeviceListObserver(NearbyDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<DeviceEntity> devices) {
        // The adapter takes this list itself, not a copy. notifyDataSetChanged then redraws every
        // row, and the empty view shows only for an empty list.
        fragment.deviceAdapter.devices = devices;
        fragment.deviceAdapter.notifyDataSetChanged();
        fragment.emptyView.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
