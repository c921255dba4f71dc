package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.floatingactionbutton.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The content fragment for the Nearby Devices Screen.
 * This fragment displays a list of devices and gives the user the option to setup a new device.
 */
public final class NearbyDevicesFragment extends BaseScreen implements DeviceScanCallback {

  /**
   * Tokens kept over a pause; those not rediscovered in time are dropped from
   * {@code nearbyDeviceTokens}.
   */
  private final Set<String> pendingDeviceTokens = new ArraySet<>();

  /** Tokens of the devices that are currently nearby. */
  public final Set<String> nearbyDeviceTokens = new ArraySet<>();

  /**
   * Serves both as the rediscovery window for kept tokens and as the initial scan time, 50
   * seconds.
   */
  private static final long NEARBY_TOKEN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(50L);

  public View emptyView;
  public FloatingActionButton addButton;
  public DeviceListAdapter deviceAdapter;

  /** Set once the scan has run for {@code scanTimeoutMillis}. */
  public boolean scanTimedOut;

  /**
   * Remaining scan time until {@code scanTimedOut} is set.
   * Reduced by the time spent scanning on {@code onPause}.
   */
  private long scanTimeoutMillis = NEARBY_TOKEN_TIMEOUT_MILLIS;

  /** The time we started scanning. */
  private long scanStartedAt;

  private ConnectionManager connectionManager;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final NewlySetupDeviceReceiver newlySetupDeviceReceiver =
      new NewlySetupDeviceReceiver(this);

  private final MediatorData<List<DeviceEntity>> devicesData =
      new MediatorData<>();

  /**
   * Kept tokens not seen again since resume are removed, then the list is refreshed.
   */
  private final Runnable dropPendingTokens = () -> {
    nearbyDeviceTokens.removeAll(pendingDeviceTokens);
    pendingDeviceTokens.clear();
    updateDevices(devicesData.getValue());
  };

  /**
   * Flips entries from loading to unavailable once the scan time is used up.
   */
  private final Runnable markScanTimedOut = () -> {
    scanTimedOut = true;
    updateDevices(devicesData.getValue());
  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Adds the stored devices as a source of the device list.
    LiveValue source = AppDatabase.getInstance().deviceDao().getAll();
    DeviceListSourceObserver sourceObserver = new DeviceListSourceObserver(this);
    DataSource dataSource = new DataSource<>(source, sourceObserver);
    // Each source may be added once with one observer. Re-adding it with another observer throws.
    DataSource existing = devicesData.sources.putIfAbsent(source, dataSource);
    if (existing != null && existing.observer != sourceObserver) {
      throw new IllegalArgumentException(
          "This source was already added with the different observer");
    }
    // A new source is plugged at once only if the list already has active observers.
    if (existing == null && devicesData.hasActiveObservers()) {
      dataSource.plug();
    }

    devicesData.observe(this, new DeviceListObserver(this));

    // Restored tokens go into both sets: they show as nearby now and are dropped unless
    // rediscovered in time.
    if (savedInstanceState != null) {
      scanTimedOut = savedInstanceState.getBoolean("device_scan_timed_out");
      scanTimeoutMillis = savedInstanceState.getLong("notify_scan_timeout_after_millis");

      List<String> nearbyDevices = savedInstanceState.getStringArrayList("nearby_devices");
      pendingDeviceTokens.addAll(nearbyDevices);
      nearbyDeviceTokens.addAll(pendingDeviceTokens);
    }

    LocalBroadcaster.getInstance(getContext())
        .registerReceiver(newlySetupDeviceReceiver,
            new IntentFilter("action_newly_setup_device"));
  }

  @Override
  public final void onDestroy() {
    LocalBroadcaster.getInstance(getContext()).unregisterReceiver(newlySetupDeviceReceiver);
    super.onDestroy();
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_nearby_devices, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    emptyView = view.findViewById(R.id.empty_devices_list_text);
    RecyclerView recyclerView = view.findViewById(android.R.id.list);
    deviceAdapter = new DeviceListAdapter(this);
    recyclerView.setAdapter(deviceAdapter);

    addButton = view.findViewById(R.id.device_add);
    addButton.setOnClickListener(new AddDeviceClickListener(this));
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("device_scan_timed_out", scanTimedOut);
    outState.putLong("notify_scan_timeout_after_millis", scanTimeoutMillis);
    // After onPause this set also holds every nearby token, so all of them are saved.
    outState.putStringArrayList("nearby_devices",
        new ArrayList<String>(pendingDeviceTokens));
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Discovery runs only between onResume and onPause.
    connectionManager = ConnectionManager.getInstance(getContext(), SetupType.CONNECTIONS);
    connectionManager.startDiscovery(this);

    // Drops the kept tokens that are not rediscovered within the timeout.
    mainHandler.postDelayed(dropPendingTokens, NEARBY_TOKEN_TIMEOUT_MILLIS);

    // The start time is used in onPause to subtract the time spent scanning.
    scanStartedAt = SystemClock.elapsedRealtime();

    // Marks the scan as timed out once the remaining scan time has passed.
    if (scanTimeoutMillis > 0) {
      // Skipped when no scan time is left, which leaves scanTimedOut as it was.
      scanTimedOut = false;
      mainHandler.postDelayed(markScanTimedOut, scanTimeoutMillis);
    }
  }

  @Override
  public final void onPause() {
    // Both timers are cancelled so neither fires while paused.
    mainHandler.removeCallbacks(dropPendingTokens);
    mainHandler.removeCallbacks(markScanTimedOut);
    // Every current token becomes pending, so after resume it must be rediscovered within the
    // timeout or it is dropped.
    pendingDeviceTokens.addAll(nearbyDeviceTokens);
    connectionManager.stopDiscovery(this);

    // E.g. 50000 ms left and 20000 ms scanned leaves 30000 ms. The value can reach zero or go
    // below.
    scanTimeoutMillis -= (SystemClock.elapsedRealtime() - scanStartedAt);

    super.onPause();
  }

  /**
   * Add to list of nearby devices as device is discovered.
   */
  @Override
  public final void onDeviceFound(DiscoveredDevice device) {
    // Found devices are keyed by display name and are no longer pending.
    nearbyDeviceTokens.add(ConnectRetryCallback.getDisplayName(device));
    pendingDeviceTokens.remove(ConnectRetryCallback.getDisplayName(device));

    updateDevices(devicesData.getValue());
  }

  /**
   * Remove from list of nearby devices when a device is lost.
   */
  @Override
  public final void onDeviceLost(DiscoveredDevice device) {
    // Lost devices leave the set at once, with no pending timeout.
    nearbyDeviceTokens.remove(ConnectRetryCallback.getDisplayName(device));
    updateDevices(devicesData.getValue());
  }

  /**
   * Refreshes the observable data for {@link DeviceEntity}'s shown in the UI.
   */
  public final void updateDevices(List<DeviceEntity> devices) {
    // A null list is ignored.
    if (devices != null) {
      for (DeviceEntity device : devices) {
        // A device counts as active only if its reconnectToken is in nearbyDeviceTokens.
        device.active = nearbyDeviceTokens.contains(device.reconnectToken);
      }
      devicesData.setValue(devices);
    }
  }
}
