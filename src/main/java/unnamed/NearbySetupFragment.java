package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import java.util.List;

/** The fragment that manages the nearby device setup state machine. */
public final class NearbySetupFragment extends BaseScreen
        implements NearbySetupCallbacks, PermissionResultHandler {
    /**
     * The resolution intent is started with this code, and onScreenActivityResult handles no other
     * code.
     */
    private static final int REQUEST_WIFI_RESOLUTION = 101;

    // This is the tag that is used to look up this fragment if it has been attached.
    public static final String NEARBY_SETUP_TAG = "NearbySetupManager";

    // The set of callbacks to be invoked for relevant events during setup.
    public NearbySetupCallbacksProvider callbacks;

    private DeviceSetupStateMachine stateMachine;
    private LocationPermissionHelper permissionHelper;

    // Some callbacks we use with the state machine come a bit early - so if we aren't fully bound
    // to the host Context yet, we keep the most recent one in this member and will run upon
    // attach, if we never successfully called it.
    private Runnable pendingAction;

    // Keeps track when the whole setup flow has started. Used for logging analytics events.
    private long scanStartTime;

    // Keep track if we're paused, so we don't attempt to run pendingAction while that's the case.
    private boolean paused;

    @Override
    public void onCreateScreen(Bundle savedInstanceState) {
        super.onCreateScreen(savedInstanceState);
        retainInstance = true;

        // Both objects are created here, so any call before this step would find these fields
        // null.
        stateMachine = new DeviceSetupStateMachine(getContext(), this);
        permissionHelper = new LocationPermissionHelper(getContext(), this);
    }

    @Override
    public void onResumeScreen() {
        super.onResumeScreen();
        paused = false;

        // Runs any action deferred while paused, using callbacks that are looked up again.
        bindCallbacks();
    }

    @Override
    public void onPauseScreen() {
        super.onPauseScreen();

        // While paused, runWhenBound only stores the latest action, overwriting any earlier one
        // that has not run.
        paused = true;
    }

    @Override
    public void onDestroyScreen() {
        super.onDestroyScreen();
        stateMachine.handleEvent(SetupEvent.SHUTDOWN);
    }

    /**
     * Find the existing NearbySetupFragment on the given Activity or attach to a new one.
     */
    public static NearbySetupFragment findOrAddFragment(FragmentActivity activity) {
        // Looks up by tag first, so repeated calls return the same fragment and keep its state
        // machine.
        NearbySetupFragment fragment =
                (NearbySetupFragment) activity.getSupportFragmentManager().findFragmentByTag(NEARBY_SETUP_TAG);
        if (fragment == null) {
            // Checked only when creating the fragment; an existing one is returned without this
            // check.
            if (!(activity instanceof NearbySetupCallbacksProvider)) {
                throw new IllegalArgumentException(
                        "Host activity must implement NearbySetupCallbacksProvider");
            }

            fragment = new NearbySetupFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, NEARBY_SETUP_TAG).commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }

        return fragment;
    }

    @Override
    public void startDeviceScan(long startTime) {
        stateMachine.data.timeoutMillis = 45000L;
        // The scan itself starts from onPermissionGranted. A denial ends the flow through
        // onFinishRequested.
        permissionHelper.ensureLocationPermission();
    }

    @Override
    public void stopScan() {
        stateMachine.handleEvent(SetupEvent.STOP_SCAN);
    }

    @Override
    public void connectToDevice(DiscoveredDevice device, long timeoutMillis) {
        // The shared state object is changed in place, and that same object is then handed to the
        // state machine.
        SetupState state = stateMachine.data;
        state.device = device;
        state.timeoutMillis = 30000L;
        stateMachine.handleEvent(SetupEvent.CONNECT_TO_DEVICE, state);
    }

    @Override
    public void findDeviceByMacAddress(String macAddress, long timeoutMillis) {
        stateMachine.data.timeoutMillis = timeoutMillis;
        // The timeout is stored on the state before dispatch, so the MAC_ADDR_ENTERED handling can
        // read it.
        stateMachine.handleEvent(SetupEvent.MAC_ADDR_ENTERED, macAddress);
    }

    @Override
    public void disconnect() {
        // The device is cleared only after the event is sent, so the DISCONNECT handling can still
        // see it.
        stateMachine.handleEvent(SetupEvent.DISCONNECT);
        stateMachine.data.device = null;
    }

    @Override
    public void startWifiScan(long startTime, long timeoutMillis) {
        SetupState state = stateMachine.data;
        state.wifiRescanDelayMillis = 0L;
        state.timeoutMillis = 30000L;
        stateMachine.handleEvent(SetupEvent.SCAN_WIFI, state);
    }

    @Override
    public void provisionWifi(WifiNetworkConfig config, long timeoutMillis) {
        // A null password is used for open networks; provisionWifiWithPassword passes the
        // credentials instead.
        NetworkCredentials creds = new NetworkCredentials(config, null,
                30000L);
        stateMachine.handleEvent(SetupEvent.PROVISION_WIFI, creds);
    }

    @Override
    public void provisionWifiWithPassword(WifiNetworkConfig config, String credentials,
                                          long timeoutMillis) {
        NetworkCredentials creds = new NetworkCredentials(config, credentials,
                30000L);
        stateMachine.handleEvent(SetupEvent.PROVISION_WIFI, creds);
    }

    @Override
    public List<WifiNetworkConfig> getWifiNetworks() {
        return stateMachine.data.networks;
    }

    @Override
    public List<DiscoveredDevice> getNearbyDevices() {
        return stateMachine.data.getFoundDevices();
    }

    @Override
    public void onScreenActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored here.
        if (requestCode == REQUEST_WIFI_RESOLUTION) {
            // We are responsible for requesting resolution for Wi-Fi so we handle it:
            if (resultCode == Activity.RESULT_OK) {
                // The resolution outcome takes the same deferred path as the state machine
                // callbacks.
                onWifiPermissionGranted();
            } else {
                onWifiPermissionDenied();
            }
        }
    }

    @Override
    public void startResolution(IntentSender intent) throws IntentSender.SendIntentException {
        // Fails fast when detached, because the result must come back to this fragment with
        // REQUEST_WIFI_RESOLUTION.
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }

        // The request code passed here must match the check in onScreenActivityResult.
        host.onStartIntentSenderFromFragment(
                this,
                intent,
                REQUEST_WIFI_RESOLUTION,
                null,
                0,
                0,
                0,
                null);
    }

    @Override
    public DiscoveredDevice getConnectedDevice() {
        return stateMachine.data.device;
    }

    @Override
    public void onScreenPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(String[] permissions, int requestCode) {
        // Start point for the setup duration logged in onWifiConnected; it is reset on every
        // granted permission.
        scanStartTime = System.currentTimeMillis();
        stateMachine.handleEvent(SetupEvent.SCAN_DEVICES);
    }

    @Override
    public void onPermissionDenied(String[] permissions, int requestCode) {
        // A denied location permission ends the whole setup flow.
        onFinishRequested();
    }

    /**
     * Looks the callbacks up again on every call, then runs and clears any pending action.
     */
    private void bindCallbacks() {
        callbacks = KitSelectionPageFactory.findInstance(this, NearbySetupCallbacksProvider.class);
        if (pendingAction != null) {
            pendingAction.run();
        }

        // Cleared even when nothing was pending, so an action never runs twice.
        pendingAction = null;
    }

    /**
     * Keeps only the most recent action. If several arrive while paused, only the last one is
     * delivered when onResumeScreen binds.
     */
    private void runWhenBound(Runnable action) {
        pendingAction = action;
        if (!paused) {
            bindCallbacks();
        }
    }

    // -------------------------- State Machine callbacks -----------------------------

    @Override
    public void onDevicesFound(List<DiscoveredDevice> devices) {
        runWhenBound(new NotifyDevicesFound(this, devices));
    }

    @Override
    public void onDeviceScanFailed(Exception e) {
        // Failures are logged at once, even when delivery to the host is deferred.
        NearbySetupUtils.logEvent(new WifiSetupEvent("FAILED_TO_FIND_DEVICES"));
        runWhenBound(
                new NotifyDeviceScanFailed(this, e));
    }

    @Override
    public void onDeviceFound(DiscoveredDevice device) {
        runWhenBound(new NotifyDeviceFound(this, device));
    }

    @Override
    public void onDeviceNotFoundByMacAddress(String macAddress) {
        NearbySetupUtils.logEvent(
                new WifiSetupEvent("FAILED_TO_FIND_DEVICE_BY_MAC_ADDR"));
        runWhenBound(new NotifyDeviceNotFound(this, macAddress));
    }

    @Override
    public void onFinishRequested() {
        runWhenBound(new NotifyScanFinished(this));
    }

    @Override
    public void onDeviceConnected(DiscoveredDevice device) {

        runWhenBound(new NotifyDeviceConnected(this, device));
    }

    @Override
    public void onDeviceDisconnected(DiscoveredDevice device) {
        NearbySetupUtils.logEvent(new WifiSetupEvent("DEVICE_DISCONNECTED"));
        runWhenBound(new NotifyDeviceDisconnected(this, device));
    }

    @Override
    public void onDeviceConnectionFailed(DiscoveredDevice device, Exception e) {
        NearbySetupUtils.logEvent(
                new WifiSetupEvent("FAILED_TO_CONNECT_TO_DEVICE"));
        runWhenBound(
                new NotifyDeviceConnectionFailed(this, device, e));
    }

    @Override
    public void onWifiNetworksFound(List<WifiNetworkConfig> networks) {
        runWhenBound(new NotifyWifiNetworksFound(this, networks));
    }

    @Override
    public void onWifiScanFailed(Exception e) {
        NearbySetupUtils.logEvent(
                new WifiSetupEvent("FAILED_TO_SCAN_WIFI"));
        runWhenBound(
                new NotifyWifiScanFailed(this, e));
    }

    @Override
    public void onWifiPermissionGranted() {
        runWhenBound(new NotifyWifiPermissionGranted(this));
    }

    @Override
    public void onWifiPermissionDenied() {
        runWhenBound(new NotifyWifiPermissionDenied(this));
    }

    @Override
    public void onWifiConnected(WifiNetworkConfig network) {

        // Log event.
        DiscoveredDevice device = getConnectedDevice();
        // The next event logs the time since the last granted permission; for example, granted at
        // 1000 and connected at 91000 gives 90000 ms.
        NearbySetupUtils.logEvent(new WifiSetupEvent("WIFI_SETUP_COMPLETE"));

        // This is the overall setup time.
        NearbySetupUtils.logEvent(new WifiSetupCompleteEvent(
                ConnectRetryCallback.getDisplayName(device),
                System.currentTimeMillis() - scanStartTime));

        runWhenBound(new NotifyWifiConnected(this, network));
    }

    @Override
    public void onWifiSetupFailed(Exception e) {
        NearbySetupUtils.logEvent(new WifiSetupEvent("FAILED_TO_PROVISION_WIFI"));
        runWhenBound(new NotifyWifiSetupFailed(this, e));
    }
}
