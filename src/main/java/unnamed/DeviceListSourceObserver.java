/*
 * Forwards every new stored-device list, unchanged, to the fragment; it keeps no state of its own.
 */
package unnamed;

import java.util.List;

/** Feeds the stored device list into the fragment, which marks the nearby ones and shows it. */
final class DeviceListSourceObserver implements Observer<List<DeviceEntity>> {
    private final NearbyDevicesFragment fragment;

    DeviceListSourceObserver(NearbyDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<DeviceEntity> devices) {
        fragment.updateDevices(devices);
    }
}
