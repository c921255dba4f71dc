package com.google.android.things.companion.app.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.google.android.things.companion.R;
import com.google.android.things.companion.kitapi.data.KitInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.BaseScreen;
import unnamed.BaseWelcomeActivity;
import unnamed.CompletionListener;
import unnamed.ConditionTrigger;
import unnamed.CredentialsListener;
import unnamed.DeviceConnectionCallbacks;
import unnamed.DeviceConnectionListener;
import unnamed.DeviceScanCallbacks;
import unnamed.DeviceScanListener;
import unnamed.DiscoveredDevice;
import unnamed.MacEntryListener;
import unnamed.MacEntryPageFactory;
import unnamed.MacInstructionsPageFactory;
import unnamed.DeviceDiscoveryFragment;
import unnamed.NearbyDevicesListener;
import unnamed.NearbyDevicesPageFactory;
import unnamed.NearbySetupCallbacks;
import unnamed.NearbySetupCallbacksProvider;
import unnamed.NearbySetupFragment;
import unnamed.NearbySetupUtils;
import unnamed.NetworkSelectionListener;
import unnamed.PasswordListener;
import unnamed.RemoteUpdateFragment;
import unnamed.SetupActionMap;
import unnamed.ShowDevicesRunnable;
import unnamed.StatusFragment;
import unnamed.StatusPageFactory;
import unnamed.WifiListPageFactory;
import unnamed.WifiNetworkConfig;
import unnamed.WifiPasswordPageFactory;
import unnamed.CustomWifiPageFactory;
import unnamed.WifiScanCallbacks;
import unnamed.WifiScanListener;
import unnamed.WifiSetupCallbacksAdapter;
import unnamed.WifiSetupEvent;
import unnamed.WifiSetupListener;
import unnamed.WizardPage;
import unnamed.WizardPageFactory;
import unnamed.GoogleLogger;

/**
 * Runs the Setup flow.
 */
public class SetupActivity extends BaseWelcomeActivity implements NearbySetupCallbacksProvider,
        NetworkSelectionListener, CredentialsListener, MacEntryListener, NearbyDevicesListener,
        PasswordListener, CompletionListener {
    public static final GoogleLogger log = GoogleLogger.forEnclosingClass();

    public KitInfo kitInfo;
    public boolean useOldDeviceScanFlow = false;

    /**
     * 2 seconds, i.e. 2000 ms.
     */
    public static final long SHORT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2);

    private static final String EXTRA_USE_OLD_DEVICE_SCAN_FLOW = "USE_OLD_DEVICE_SCAN_FLOW";

    // Activity state keys
    private static final String STATE_LOCAL_RETRY_RUNNABLE = "RETRY_RUNNABLE";
    private static final String STATE_SCAN_START_TIME = "DEVICES_SCAN_START_TIME";
    private static final String STATE_SCAN_TIMED_OUT = "DEVICES_SCAN_TIMED_OUT";
    private static final String STATE_ENTERED_MAC_ADDRESS = "STATE_ENTERED_MAC_ADDRESS";

    // Scan parameters for Nearby scan
    private static final long DEVICE_SCAN_DURATION_MILLIS = 45000;

    /**
     * These keys are compared with pageStack.getCurrentPageKey() in onBackPressed and
     * updateToolbar. They must match the keys the pages are created with, and the status keys are
     * passed to StatusPageFactory here.
     */
    private static final String PAGE_KEY_WIFI_LIST = "WifiListPage";
    private static final String PAGE_KEY_STATUS_WIFI_CONNECTED = "SetupStatusPageConnectedToWifi";
    private static final String PAGE_KEY_STATUS_WIFI_CONNECTING = "SetupStatusPageConnectingToWifi";
    private static final String PAGE_KEY_STATUS_CONNECTING_DEVICE = "SetupStatusPageConnectingToDevice";
    private static final String PAGE_KEY_STATUS_SCANNING_FOR_DEVICE = "SetupStatusPageScanningForDevice";

    /**
     * Both conditions are marked in this class: ACTIVITY_CREATED at the end of onCreate, and
     * INITIAL_FRAGMENT_CREATED when a DeviceDiscoveryFragment attaches. The trigger's action is
     * scheduleScanTimeout.
     */
    private final ConditionTrigger scanTimeoutTrigger =
            new ConditionTrigger(this::scheduleScanTimeout, "ACTIVITY_CREATED", "INITIAL_FRAGMENT_CREATED");
    /**
     * Posted runnables run on the main thread. onDestroy removes any still pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Retry actions are looked up by key, so only retryRunnableKey has to be saved for a retry to
     * survive recreation.
     */
    public final Map<String, Runnable> retryRunnables = new SetupActionMap(this);
    public List<DiscoveredDevice> devices = new ArrayList<>();
    public List<WifiNetworkConfig> networks = new ArrayList<>();

    /**
     * Runnable used to facilitate on-the-fly retries. When a retry is wanted, set this field.
     * When the user hits the 'try again' button in the action bar, run this Runnable.
     */
    public Runnable retryRunnable;

    /** Unique ID for the {@link #retryRunnable}. Used to persist across instance state changes */
    public String retryRunnableKey;

    public WifiNetworkConfig pendingNetwork;
    /**
     * Set by onNetworkSelected and onCredentialsEntered. onPasswordEntered provisions this
     * network, so it must be set before the password page.
     */
    private WifiNetworkConfig connectingNetwork;
    /**
     * Wall-clock time in ms when the current device scan was first requested. A value of 0 means
     * no start recorded yet.
     */
    private long scanStartTime;
    public boolean scanTimedOut;
    public NearbySetupCallbacks deviceManager;
    public String enteredMacAddress;

    /** Create a new {@code Intent} for launching the setup flow. */
    public static Intent createIntent(Context context, KitInfo kitInfo) {
        Intent intent = new Intent(context, SetupActivity.class);
        intent.putExtra("KIT_INFO", kitInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createInitialPage depends on this flag, so it is read before super.onCreate.
        useOldDeviceScanFlow =
                getIntent().getBooleanExtra(EXTRA_USE_OLD_DEVICE_SCAN_FLOW, false);
        super.onCreate(savedInstanceState);
        getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Initialize the DeviceScanApi
        deviceManager = NearbySetupFragment.findOrAddFragment(this);

        // Restore persisted state information
        if (savedInstanceState != null) {
            // Restore the scan start time information
            scanStartTime = savedInstanceState.getLong(STATE_SCAN_START_TIME);
            scanTimedOut = savedInstanceState.getBoolean(STATE_SCAN_TIMED_OUT);

            // Restore the retry logic
            String key = savedInstanceState.getString(STATE_LOCAL_RETRY_RUNNABLE);
            // Only the key is persisted. The runnable itself is taken again from retryRunnables.
            retryRunnable = retryRunnables.get(key);

            enteredMacAddress = savedInstanceState.getString(STATE_ENTERED_MAC_ADDRESS);
        }

        // kitInfo is always taken from the intent, which is the same after recreation, so it is
        // not saved in instance state.
        kitInfo = getIntent().getParcelableExtra("KIT_INFO");

        // Together with INITIAL_FRAGMENT_CREATED, this lets scheduleScanTimeout run.
        scanTimeoutTrigger.markDone("ACTIVITY_CREATED");
        // Set FLAG_KEEP_SCREEN_ON to prevent the screen from turning off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected final WizardPageFactory createInitialPage() {
        // The old flow opens on the nearby device list, the new one on MAC entry instructions.
        if(useOldDeviceScanFlow) {
            return new NearbyDevicesPageFactory();
        } else {
            return new MacInstructionsPageFactory();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Set up state preservation
        outState.putLong(STATE_SCAN_START_TIME, scanStartTime);
        outState.putBoolean(STATE_SCAN_TIMED_OUT, scanTimedOut);
        // The runnable is not saved, only its key. onCreate maps the key back to a runnable.
        outState.putString(STATE_LOCAL_RETRY_RUNNABLE, retryRunnableKey);
        outState.putString(STATE_ENTERED_MAC_ADDRESS, enteredMacAddress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        String currentPageKey = pageStack.getCurrentPageKey();

        // Back is ignored while connecting to a device, unless a retry is pending
        if (!PAGE_KEY_STATUS_CONNECTING_DEVICE.equals(currentPageKey) ||
                retryRunnable != null) {
            // Drop any pending retry and reset the toolbar action.
            retryRunnable = null;
            retryRunnableKey = null;

            // Clearing the retry also removes the toolbar retry action.
            setActionText(0);

            if (PAGE_KEY_WIFI_LIST.equals(currentPageKey)) {
                if(useOldDeviceScanFlow) {
                    restartScan();
                } else {
                    // Return to MAC entry page
                    resetToPage(new MacEntryPageFactory());
                }
            } else if (PAGE_KEY_STATUS_WIFI_CONNECTING.equals(currentPageKey)) {
                // Return to the Wi-Fi list
                resetToPage(new WifiListPageFactory());
            } else if (PAGE_KEY_STATUS_WIFI_CONNECTED.equals(currentPageKey)) {
                // Back after a successful Wi-Fi connection leaves the setup flow entirely.
                finish();
            } else if (PAGE_KEY_STATUS_SCANNING_FOR_DEVICE.equals(currentPageKey)) {
                // The MAC search is stopped and the device disconnected before returning, so the
                // search does not outlive its page.
                deviceManager.stopScan();
                deviceManager.disconnect();
                // Return to MAC entry page
                resetToPage(new MacEntryPageFactory());
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove any pending delayed tasks.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDeviceSelected(DiscoveredDevice device) {
        showPage(createConnectingDevicePage(device.name));
        // Connection timeout is 30 s, the same as the Wi-Fi provisioning calls below.
        deviceManager.connectToDevice(device, 30000);
    }

    /**
     * @return {@link List} of devices discovered during scans.
     */
    @Override
    public final List<DiscoveredDevice> getDevices() {
        List<DiscoveredDevice> scanResults = deviceManager.getNearbyDevices();
        // A null result becomes an immutable empty list, so callers must not add to the returned
        // list.
        devices = (scanResults != null) ? scanResults : Collections.emptyList();
        return devices;
    }

    /**
     * @return {@link List} of Wi-Fi networks discovered during scans.
     */
    @Override
    public final List<WifiNetworkConfig> getNetworks() {
        List<WifiNetworkConfig> scanResults = deviceManager.getWifiNetworks();
        networks = (scanResults != null) ? scanResults : Collections.emptyList();
        return networks;
    }

    @Override
    public final void startDeviceScan(String macAddress) {
        // The MAC is kept so that restartScan and back navigation can search again. It is also
        // saved in instance state.
        enteredMacAddress = macAddress;
        showPage(new StatusPageFactory(PAGE_KEY_STATUS_SCANNING_FOR_DEVICE,
                getString(R.string.searching),
                getString(R.string.substituting_nearby_devices_for_x, macAddress),
                getString(R.string.searching),
                true));
        // The search is limited to DEVICE_SCAN_DURATION_MILLIS, i.e. 45 s.
        deviceManager.findDeviceByMacAddress(macAddress, DEVICE_SCAN_DURATION_MILLIS);
    }

    @Override
    public final void onPasswordEntered(String password) {
        showPage(createConnectingToWifiPage());
        // Uses the network stored by onNetworkSelected, not one passed in.
        deviceManager.provisionWifiWithPassword(connectingNetwork, password, 30000);
    }

    @Override
    public final void onCredentialsEntered(WifiNetworkConfig networkConfig, String password) {
        showPage(createConnectingToWifiPage());
        connectingNetwork = networkConfig;
        deviceManager.provisionWifiWithPassword(networkConfig, password, 30000);
    }

    @Override
    public final void onNetworkSelected(WifiNetworkConfig networkConfig) {
        connectingNetwork = networkConfig;
        if (connectingNetwork.authType == 1) {
            // No password required. Skip password prompt screen.
            showPage(createConnectingToWifiPage());
            deviceManager.provisionWifi(connectingNetwork, 30000);
        } else {
            // Password required for connection. Continue to password page.
            showPage(new WifiPasswordPageFactory(connectingNetwork.ssid, connectingNetwork.authType));
        }
    }

    @Override
    public final void onRescan() {
        showPage(new CustomWifiPageFactory());
    }

    @Override
    public final void onComplete() {
        // Finish the setup flow.
        setResult(RESULT_OK);
        finish();
    }

    // Restarts the device scan, or searches again for the entered MAC address.
    public final void restartScan() {
        // The old flow resets the whole scan. The new flow repeats the search for the last entered
        // MAC.
        if(useOldDeviceScanFlow) {
            // Must be zeroed before scheduleScanTimeout. Otherwise the old start time is reused
            // and the timeout may already count as expired.
            scanStartTime = 0;
            devices.clear(); // Clear any old results
            resetToPage(createInitialPage());
            deviceManager.stopScan();
            deviceManager.disconnect();
            // A null list with true shows the empty "no devices" state until new results arrive.
            updateNearbyDevices(null, true);
            scheduleScanTimeout();
        } else {
            startDeviceScan(enteredMacAddress);
        }
    }

    // "Connecting to device..."
    public final WizardPageFactory createConnectingDevicePage(String deviceName) {
        return new StatusPageFactory(PAGE_KEY_STATUS_CONNECTING_DEVICE,
                getString(R.string.connecting_to),
                deviceName,
                getString(R.string.connecting_to),
                true /* useProgress */);
    }

    public static WizardPageFactory createWifiSetupPage() {
        return new WifiListPageFactory();
    }

    // Marks the initial fragment as created once the nearby devices fragment is attached
    @Override
    public void onFragmentAttached(BaseScreen fragment) {
        if (fragment instanceof DeviceDiscoveryFragment) {
            scanTimeoutTrigger.markDone("INITIAL_FRAGMENT_CREATED");
        }
    }

    @Override
    public final void updateToolbar() {
        setToolbarTitle(R.string.toolbar_title_setup);
        setUpButtonShown(true); // Show 'up'

        String key = pageStack.getCurrentPageKey();
        if(key != null) {
            // Update custom toolbar state
            switch (key) {
                // The connected page shows no title and no action.
                case PAGE_KEY_STATUS_WIFI_CONNECTED:
                    // Clear title
                    setToolbarTitle(0);
                    // Clear button
                    setActionText(0);
                    break;
                default:
                    // The retry action is offered only while a retry is pending. onRetry and
                    // onBackPressed remove it.
                    if (retryRunnable != null) {
                        // Offer retry-on-click option
                        setActionText(R.string.retry);
                        setActionEnabled(true);
                    }
            }
        }
    }

    // "Connecting to Wi-Fi network"
    public final WizardPageFactory createConnectingToWifiPage() {
        return new StatusPageFactory(
                PAGE_KEY_STATUS_WIFI_CONNECTING,
                getString(R.string.connecting_to_network),
                getString(R.string.kit_should_connect_to_cloud),
                getString(R.string.connecting_to_network),
                true);
    }


    /**
     * A scan is started with the full duration on every call, but the timeout counts from the
     * first request. For example, started at t and recreated at t + 20000, it posts after 25000
     * ms. At t + 50000 the remainder is -5000 and nothing is posted.
     */
    public final void scheduleScanTimeout() {
        // Begin scanning and use a scan timeout. Note, this callback might be invoked in a
        // configuration change, so count time relative to when the scan was first requested and
        // don't reset the timeout for scans that are already happening.
        deviceManager.startDeviceScan(DEVICE_SCAN_DURATION_MILLIS);
        long now = System.currentTimeMillis();
        if (scanStartTime == 0) {
            scanStartTime = now;
        }
        long remainingTime = (DEVICE_SCAN_DURATION_MILLIS - (now - scanStartTime));
        // If this scan exceeds the allotted time then don't schedule a delayed runnable to catch
        // a timeout of an already completed scan.
        if (remainingTime > 0) {
            handler.postDelayed(new ShowDevicesRunnable(this), remainingTime);
        }
    }

    /**
     * Ignored unless the current page is a DeviceDiscoveryFragment. nearbyDevices may be null, as
     * restartScan passes.
     */
    public final void updateNearbyDevices(List<DiscoveredDevice> nearbyDevices,
            boolean displayNoDevicesMessage) {
        WizardPage fragment = pageStack.getCurrentPage();
        if (fragment instanceof DeviceDiscoveryFragment) {
            DeviceDiscoveryFragment deviceScanFragment =
                    (DeviceDiscoveryFragment) fragment;
            deviceScanFragment.updateDevices(nearbyDevices, displayNoDevicesMessage);
        }
    }

    public final void showStatus(String title, String message, boolean showProgress) {
        WizardPage currentFragment = pageStack.getCurrentPage();
        // Does nothing unless the current page is a StatusFragment.
        if (currentFragment instanceof StatusFragment) {
            StatusFragment fragment = (StatusFragment) currentFragment;
            // Update the arguments to be available to onStart
            Bundle args = fragment.arguments;
            // A fragment created without arguments gets a new bundle, so the values are still
            // stored.
            if(args == null) {
                args = new Bundle();
            }
            args.putString("arg.TITLE", title);
            args.putString("arg.SUBTITLE", message);
            args.putBoolean("arg.SHOW_PROGRESS", showProgress);
            fragment.setArguments(args);
            // Update the UI directly
            fragment.pageLayout.setTitle(title);
            fragment.pageLayout.setMessage(message);
            if (showProgress) {
                fragment.pageLayout.showProgress();
            } else {
                fragment.pageLayout.hideProgress();
            }
            fragment.updateStatus(message, showProgress);
        }
    }

    /**
     * One listener of each kind wraps this activity. The getters below always return these same
     * instances.
     */
    private final DeviceScanListener scanListener = new DeviceScanCallbacks(this);

    private final DeviceConnectionListener connectionListener =
            new DeviceConnectionCallbacks(this);

    private final WifiScanListener wifiScanListener = new WifiScanCallbacks(this);

    private final WifiSetupListener wifiSetupListener =
            new WifiSetupCallbacksAdapter(this);

    @Override
    public final DeviceScanListener getScanListener() {
        return scanListener;
    }

    @Override
    public final DeviceConnectionListener getConnectionListener() {
        return connectionListener;
    }

    @Override
    public final WifiScanListener getWifiScanListener() {
        return wifiScanListener;
    }

    @Override
    public final WifiSetupListener getWifiSetupListener() {
        return wifiSetupListener;
    }

    @Override
    public final void onUserExit() {
        // The result code is 3 when leaving on a RemoteUpdateFragment and 2 otherwise. onComplete
        // sets RESULT_OK instead.
        if (pageStack.getCurrentPage() instanceof RemoteUpdateFragment) {
            NearbySetupUtils.logEvent(
                    new WifiSetupEvent("USER_EXITED_DURING_OTA"));
            setResult(3);
        } else {
            NearbySetupUtils.logEvent(
                    new WifiSetupEvent("USER_CANCELLED_WIFI_SETUP"));
            setResult(2);
        }

        finish();
    }

    @Override
    public final void onRetry() {
        // With no pending retry this does nothing and logs nothing.
        if (retryRunnable != null) {
            NearbySetupUtils.logEvent(
                    new WifiSetupEvent("USER_TRIED_AGAIN"));
            // A retry is used once: it is cleared after running, and the toolbar action is reset.
            retryRunnable.run();
            retryRunnable = null;
            retryRunnableKey = null;

            // Reset toolbar
            setActionText(0);
        }
    }

}
