/*
 * Refilters the discovery page's device list on every text change and on submit.
 */
package unnamed;

import android.widget.SearchView;

/**
 * Filters the nearby devices list as the search text changes. The adapter matches lower-cased
 * names, so the text is lower-cased here.
 */
final class DeviceSearchQueryListener implements SearchView.OnQueryTextListener {
    private final DeviceDiscoveryFragment fragment;

    DeviceSearchQueryListener(DeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        DiscoveredDeviceListAdapter adapter = fragment.deviceAdapter;
        // toLowerCase uses the default locale, the same as the adapter uses for names. Example:
        // the text "Pi" becomes "pi" and keeps a device named "RPi".
        adapter.filterText = text.toLowerCase();
        adapter.applyFilter();
        // Returning true tells the SearchView that the listener handled the event.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }
}
