package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * A finite state machine triggered by Wi-Fi setup events, this controls the sequence of
 * system state changes for Wi-Fi setup.
 *
 * Put in other words, this class controls the sequence of events that leads to a completed
 * setup. It also determines the sequence of UI actions.
 *
 * <p>Functionally, this class:
 * <ol>
 * <li>Invokes device scans
 * <li>Receives found devices
 * <li>Provides {@link DiscoveredDevice} details to the UI
 * <li>Receives connection requests
 * <li>Facilitates device connection
 * <li>Provides connection success/failure details to the UI
 * <li>Receives requests for Wi-Fi network scans
 * <li>Facilitates Wi-Fi network scans
 * <li>Provides Wi-Fi scan details to the UI
 * <li>Receives requests for Wi-Fi provisioning
 * <li>Facilitates the result of Wi-Fi provisioning to the UI
 * </ol>
 *
 * <p>In addition to the functional items above, this contains handler/callback objects for
 * easing integration with the {@link ConnectionManager}.
 */
public final class DeviceSetupStateMachine extends StateMachine<SetupState> {
  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  public final Handler handler;
  public final NearbySetupCallbacks uiCallback;
  public final ConnectionManager client;
  public WifiProvisioningClient provisioner;
  public DiscoveredDevice target;
  public String macAddress;

  DeviceSetupStateMachine(Context context, NearbySetupCallbacks uiCallback) {
    // The initial state passed here is the one idleState is set to below.
    super(new MachineState<>("idle"), new SetupState());
    this.uiCallback = uiCallback;
    this.client = ConnectionManager.getInstance(context, SetupType.SETUP);
    // Timeouts and repeat scans are posted on the main looper, so they run on the UI thread.
    this.handler = new Handler(Looper.getMainLooper());

    // Each line names the source state, the event, the target state and the listener run on that
    // transition.
    idleState.on(SetupEvent.SCAN_DEVICES).to(scanningDevicesState)
        .perform(new ScanDevicesListener(this));
    idleState.on(SetupEvent.STOP_SCAN).to(idleState)
        .perform(new StopScanRemoveListener(this));
    idleState.on(SetupEvent.CONNECT_TO_DEVICE)
        .to(connectingToDeviceState)
        .perform(new ConnectToDeviceListener(this));
    // The entered MAC address is the event payload, so the listener gets a String rather than the
    // setup state.
    idleState.on(SetupEvent.MAC_ADDR_ENTERED, String.class)
      .to(scanningByNameState)
      .perform(new MacAddrEnteredListener(this));
    scanningDevicesState.on(SetupEvent.DEVICE_SCAN_FAILED).to(idleState)
        .perform(new ScanFailedErrorListener(this));
    scanningDevicesState.on(SetupEvent.CONNECT_TO_DEVICE)
        .to(connectingToDeviceState)
        .perform(new ConnectToDeviceListener(this));
    scanningDevicesState.on(SetupEvent.STOP_SCAN)
        .to(idleState)
        .perform(new StopDeviceScanListener(this));
    connectingToDeviceState.on(SetupEvent.CONNECTION_FAILED).to(idleState)
        .perform(new ConnectToDeviceFailedListener(this));
    connectingToDeviceState.on(SetupEvent.CONNECTION_SUCCESSFUL).to(connectedState)
        .perform(new ConnectToDeviceSuccessListener(this));
    // A new device scan while connecting goes to idle first; the listener re-sends SCAN_DEVICES to
    // start the scan from there.
    connectingToDeviceState.on(SetupEvent.SCAN_DEVICES).to(idleState)
        .perform(new ConnectingRestartListener(this));
    scanningByNameState.on(SetupEvent.DEVICE_SCAN_FAILED).to(idleState)
        .perform(new ScanFailedListener(this));
    scanningByNameState.on(SetupEvent.SCAN_TIMEOUT).to(idleState)
        .perform(new ScanTimeoutListener(this));
    scanningByNameState.on(SetupEvent.STOP_SCAN).to(idleState)
        .perform(new StopScanListener(this));
    scanningByNameState.on(SetupEvent.DEVICE_FOUND, DiscoveredDevice.class)
        .to(connectingByNameState)
        .perform(new DeviceFoundListener(this));
    connectingByNameState.on(SetupEvent.CONNECTION_SUCCESSFUL).to(connectedState)
        .perform(new ConnectByNameSuccessListener(this));
    connectingByNameState.on(SetupEvent.CONNECTION_FAILED).to(idleState)
        .perform(new ConnectByNameFailedListener(this));
    connectedState.on(SetupEvent.DISCONNECT).to(idleState)
        .perform(new DisconnectListener(this));
    connectedState.on(SetupEvent.DISCONNECTED).to(idleState)
        .perform(new DisconnectedListener(this));
    connectedState.on(SetupEvent.SCAN_WIFI).to(scanningWifiState)
        .perform(new WifiScanStartListener(this));
    connectedState.on(SetupEvent.PROVISION_WIFI, NetworkCredentials.class)
        .to(provisioningWifiState)
        .perform(new ProvisionWifiListener(this));
    scanningWifiState.on(SetupEvent.PROVISION_WIFI, NetworkCredentials.class)
        .to(provisioningWifiState)
        .perform(new ScanWifiProvisionListener(this));
    scanningWifiState.on(SetupEvent.WIFI_SCAN_FAILED).to(connectedState)
        .perform(new WifiScanFailedListener(this));
    // Stopping a Wi-Fi scan zeroes the repeat delay, so no further periodic scan is posted.
    scanningWifiState.on(SetupEvent.STOP_SCAN).to(connectedState)
        .perform(new ResetWifiScanDelayListener());
    scanningWifiState.on(SetupEvent.DISCONNECTED).to(idleState)
        .perform(new ScanWifiDisconnectListener(this));
    scanningWifiState.on(SetupEvent.SCAN_DEVICES).to(idleState)
        .perform(new ScanWifiRestartListener(this));
    provisioningWifiState.on(SetupEvent.DISCONNECTED).to(idleState)
        .perform(new ProvisioningDisconnectListener(this));
    provisioningWifiState.on(SetupEvent.WIFI_PROVISION_SUCCESSFUL, WifiNetworkConfig.class)
        .to(setupCompleteState)
        .perform(new WifiProvisionSuccessListener(this));
    provisioningWifiState.on(SetupEvent.WIFI_PROVISION_FAILED).to(connectedState)
        .perform(new WifiProvisionFailedListener(this));
    // This has no listener; apart from shutdown, only a disconnect leaves the completed state.
    setupCompleteState.on(SetupEvent.DISCONNECTED).to(idleState);

    // Shutdown is valid from every state, always returns to idle, and stops both discoveries and
    // any open connection.
    final ShutdownListener shutdownListener = new ShutdownListener(this);
    MachineState[] states = {idleState, scanningDevicesState, connectingToDeviceState,
        scanningByNameState, connectingByNameState,connectedState, scanningWifiState,
        provisioningWifiState, setupCompleteState};
    for (MachineState state : states) {
      state.on(SetupEvent.SHUTDOWN).to(idleState).perform(shutdownListener);
    }
  }

  /**
   * Posts the runnable after data.timeoutMillis milliseconds and then zeroes it, so each delay is
   * used once. For example, 5000 posts after 5 s, and the next call posts nothing until
   * timeoutMillis is set again. A zero or negative delay never posts.
   */
  final void postAfterDelay(Runnable runnable) {
    long time = super.data.timeoutMillis;
    if (time > 0) {
      handler.postDelayed(runnable, time);
      super.data.timeoutMillis = 0;
    }
  }

  /**
   * Connects to the device unless it is already the pending target. In both cases a connection
   * timeout is posted if a delay is set.
   */
  final void connectToTarget(DiscoveredDevice device) {
    Runnable timeoutRunnable = new ConnectionTimeoutRunnable(this);
    if (device.equals(target)) {
      postAfterDelay(timeoutRunnable);
    } else {
      // The target is set before connecting, so a repeated request for the same device does not
      // start a second connection. Results reset it to null.
      target = device;
      client.connect(device, connectionCallback, null)
          .addOnCompleteListener(new ConnectionResultCallback(this));
      postAfterDelay(timeoutRunnable);
    }
  }

  /**
   * The second argument is not used; only the current state is compared.
   */
  public final boolean isInState(MachineState<?> expected, String ignored) {
    return expected.equals(getCurrentState());
  }

  // States
  private final MachineState<SetupState> idleState = currentState;
  public final MachineState<SetupState> scanningDevicesState = new MachineState<>("scanningDevices");
  public final MachineState<SetupState> connectingToDeviceState = new MachineState<>("connectingToDevice");
  public final MachineState<SetupState> scanningByNameState = new MachineState<>("stateScanningByName");
  public final MachineState<SetupState> connectingByNameState = new MachineState<>("stateConnectingByName");
  public final MachineState<SetupState> connectedState = new MachineState<>("connected");
  public final MachineState<SetupState> provisioningWifiState = new MachineState<>("provisioningWifi");
  public final MachineState<SetupState> scanningWifiState = new MachineState<>("scanningWifi");
  private final MachineState<SetupState> setupCompleteState = new MachineState<>("stateSetupComplete");

  /**
   * targetCallback serves the scan by MAC address, and deviceScanCallback serves the general
   * device scan.
   */
  public final DeviceScanCallback targetCallback = new TargetConnectCallback(this);
  public final DeviceScanCallback deviceScanCallback = new DeviceListScanCallback(this);
  public final ConnectionCallback connectionCallback = new ConnectionStatusCallback(this);
  public final OnCompleteListener<List<WifiNetworkConfig>> wifiScanCallback =
      new WifiScanResultCallback(this);
  public final WifiProvisioningCallback wifiProvisioningCallback = new WifiProvisioningCallback(this);
}
