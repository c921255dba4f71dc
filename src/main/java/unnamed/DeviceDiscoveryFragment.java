/*
 * A wizard page that lists nearby devices found by discovery and lets the user filter them by
 * name. When the view is created, the page restores the progress flag, asks a
 * NearbyDevicesListener for the current devices and passes them to updateDevices. updateDevices
 * merges them into the adapter and sets the title, message and progress. The search menu item
 * feeds text to the adapter's filter, and back or close opens an exit dialog instead of leaving.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.app.widget.WizardPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the Wizard Page for discovering nearby devices.
 */
public final class DeviceDiscoveryFragment extends WizardPage  {

  /**
   * Key for showProgress in saved state; written in onSaveScreenState and read back when the view
   * is created.
   */
  private static final String ARG_SHOW_PROGRESS = "SHOW_PROGRESS";

  /**
   * Set in onScreenViewCreated; updateDevices uses it without a check, so it can only run once the
   * view exists.
   */
  private WizardPageLayout pageLayout;

  public final DiscoveredDeviceListAdapter deviceAdapter;

  /**
   * Whether the page is still searching. It is saved in onSaveScreenState and read back in
   * onScreenViewCreated.
   */
  private boolean showProgress;

  private SearchView searchView;
  public boolean searchExpanded;
  public View progressView;

  public DeviceDiscoveryFragment() {
    // Built once per fragment instance, so the adapter's device list outlives view recreation.
    deviceAdapter = new DiscoveredDeviceListAdapter(this);
  }

  @Override
  public final void onCreateScreen(Bundle savedInstanceState) {
    super.onCreateScreen(savedInstanceState);

    // Without this, onCreateScreenOptionsMenu, which adds the search item, is not called.
    setHasOptionsMenu(true);
  }

  @Override
  public final View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This layout supplies wizard_page, list and progress, which onScreenViewCreated looks up.
    return inflater.inflate(R.layout.adjustable_recyclerview, container, false);
  }

  @Override
  public final void onScreenViewCreated(View view, Bundle savedInstanceState) {
    pageLayout = view.findViewById(R.id.wizard_page);

    RecyclerView list = view.findViewById(R.id.list);
    // This is the adapter made in the constructor, so its device list survives when the view is
    // recreated.
    list.setAdapter(deviceAdapter);

    progressView = view.findViewById(R.id.progress);

    // With no saved state, the page starts in the searching state with progress shown.
    if (savedInstanceState != null) {
      showProgress = savedInstanceState.getBoolean(ARG_SHOW_PROGRESS);
    } else {
      showProgress = true;
    }
    // The callback may be absent; a null device list is then treated like an empty one below.
    NearbyDevicesListener listener =
        KitSelectionPageFactory.findInstance(this, NearbyDevicesListener.class);
    List<DiscoveredDevice> devices =
        listener != null ? listener.getDevices() : null;
    // This goes through the same path as a later discovery update, so the page text and progress
    // match the restored flag.
    updateDevices(devices, showProgress);
  }

  /**
   * Merges the given devices into the adapter, then sets page text and progress. Null or empty
   * clears the list. Known devices stay and new ones are appended; if none of the given devices
   * were known, the list is replaced. Example: list {A, B} with {B, C} gives {A, B, C}; with {C,
   * D} it gives {C, D}.
   */
  public final void updateDevices(List<DiscoveredDevice> discoveredDevices, boolean showProgress) {
    // Kept so onSaveScreenState writes the latest value.
    this.showProgress = showProgress;
    if (discoveredDevices == null || discoveredDevices.isEmpty()) {
      deviceAdapter.devices.clear();
      deviceAdapter.applyFilter();
    } else {
      // Refilter only when there are devices not yet in the list.
      List<DiscoveredDevice> replacementDevices = new ArrayList<>();
      for (DiscoveredDevice device : discoveredDevices) {
        // Membership uses DiscoveredDevice equality, so a device already listed under another name
        // still counts as known.
        if (!deviceAdapter.devices.contains(device)) {
          replacementDevices.add(device);
        }
      }

      // Change the discovered list to the new one, then recalculate the filter
      if (!replacementDevices.isEmpty()) {
        // Every given device is new, so the old entries are dropped rather than kept.
        boolean replaceAll = replacementDevices.size() == discoveredDevices.size();
        // Another case, list {A, B} given {A}: nothing is new, so the list and the filter stay as
        // they are and B remains.
        if (replaceAll) {
          deviceAdapter.devices.clear();
        }
        deviceAdapter.devices.addAll(replacementDevices);
        deviceAdapter.applyFilter();
      }
    }

    // The found title is set here. The none title is set only further down, once progress is off.
    if (discoveredDevices != null && !discoveredDevices.isEmpty()) {
      pageLayout.setTitle(R.string.nearby_devices_found_content);
    } else {
      pageLayout.setMessage(null);
    }
    // While progress shows, the message is the same whether or not devices were found; once it
    // stops, the message and content depend on that.
    if (showProgress) {
      // While searching, the searching message replaces whatever message the branch above set.
      pageLayout.showProgress();
      pageLayout.setMessage(R.string.nearby_devices_searching_message);
    } else {
      pageLayout.hideProgress();
      if (discoveredDevices != null && !discoveredDevices.isEmpty()) {
        pageLayout.setMessage(R.string.nearby_devices_found_message);
      } else {
        pageLayout.setMessage(R.string.nearby_devices_none_message);
        pageLayout.setTitle(R.string.nearby_devices_none_content);
      }
    }
  }

  @Override
  public final void onCreateScreenOptionsMenu(Menu menu, MenuInflater menuInflater) {
    super.onCreateScreenOptionsMenu(menu, menuInflater);

    menuInflater.inflate(R.menu.search, menu);

    final MenuItem searchItem = menu.findItem(R.id.action_search);
    // The expand listener toggles searchExpanded, progressView and the button bar.
    searchView = (SearchView) searchItem.getActionView();
    searchItem.setOnActionExpandListener(new SearchActionListener(this));
    searchView.setOnQueryTextListener(new DeviceSearchQueryListener(this));
  }

  @Override
  public final void onSaveScreenState(Bundle outState) {
    // Only the progress flag is saved; the devices are fetched from the listener again when the
    // view is created.
    outState.putBoolean(ARG_SHOW_PROGRESS, showProgress);
  }

  @Override
  public final String getScreenName() {
    return "nearby_device_discovery";
  }

  /**
   * Back and close never leave directly; both open the exit confirmation.
   */
  @Override
  public final boolean onBackPressed() {
    showExitDialog();
    return true;
  }

  @Override
  public final boolean onClosePressed() {
    showExitDialog();
    return true;
  }

  private void showExitDialog() {
    // Cancel gets no listener; only the positive button carries ExitDialogClickListener.
    KitSelectionPageFactory.buildDialog(getContext(), R.string.exit_title, R.string.exit_setup)
        .setPositiveButton(R.string.exit_continue, new ExitDialogClickListener(this))
        .setNegativeButton(R.string.button_cancel, null)
        .show();
  }
}
