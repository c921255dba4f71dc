/*
 * Counts discovery and connection requests from several listeners against one underlying transport
 * and fans the transport's events back out to them. The first listener in scanCallbacks or
 * connectionCallbacks starts a retried operation in RetryManager, named "deviceScan" or
 * "connection". Its callable, DeviceScanTask or ConnectionTask, calls the transport with the
 * manager's own dispatcher callbacks. Later listeners only join, and removing the last one cancels
 * the operation and stops the transport. Each listener set is guarded by synchronizing on the set
 * itself. The private constructor leaves transport null, so getInstance must run first to create
 * it.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.logging.Level;

/**
 * Buffers the underlying transport from low-level connection issues. Manages discovery and
 * connection attempts so multiple requests can be made within the same discovery session.
 *
 * <p>See {@link DeviceScanCallback}, {@link ConnectionCallback}, and {@link PayloadCallback} for
 * response options following a call to {@link #startDiscovery(DeviceScanCallback)}, {@link
 * #connect(DiscoveredDevice, ConnectionCallback, PayloadCallback)}, and {@link
 * #disconnect(DiscoveredDevice, ConnectionCallback, PayloadCallback)}.
 */
public class ConnectionManager implements DeviceTransport {

  /**
   * Created lazily under the class lock in getInstance; volatile so the reference written there is
   * seen by other threads.
   */
  public static volatile ConnectionManager instance;

  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  /**
   * One policy object serves both the scan and the connection retries.
   */
  private static final RetryPolicy retryPolicy = new ExponentialBackoff(100, 1.5, 5);

  /**
   * WeakHashMap keys mean these sets do not keep a listener alive; set size is what decides
   * whether a caller is the first or the last listener.
   */
  public final Set<DeviceScanCallback> scanCallbacks =
      Collections.newSetFromMap(new WeakHashMap<>());
  public final Set<ConnectionCallback> connectionCallbacks =
      Collections.newSetFromMap(new WeakHashMap<>());
  public final Set<PayloadCallback> payloadCallbacks =
      Collections.newSetFromMap(new WeakHashMap<>());

  /**
   * Devices found in the current scan, replayed to listeners that join later; cleared when the
   * last scan listener leaves or the transport is replaced.
   */
  public final Map<DiscoveredDevice, String> discoveredDevices = new ArrayMap<>();

  public DiscoveredDevice connectedDevice;
  public DiscoveredDevice lastConnectedDevice;
  /**
   * These three dispatchers are what the transport actually receives; they forward events to the
   * registered sets, and initCallbacks rebuilds them whenever the transport is replaced.
   */
  public DeviceScanCallback deviceScanCallback;
  public ConnectionCallback connectionCallback;
  public PayloadCallback payloadCallback;
  public ConnectionTransport transport;

  /**
   * Operations are looked up by name; only "deviceScan" and "connection" are used here.
   */
  private final RetryManager operationRunner = new RetryManager();
  private final ListeningExecutor executor;

  private ConnectionManager() {
    // A one-thread scheduled pool, wrapped as a listening executor, runs the retries and the
    // failure continuations below.
    this(ListeningExecutors.decorate(Executors.newScheduledThreadPool(1)), null);
  }

  private ConnectionManager(ListeningExecutor executor, ConnectionTransport transport) {
    this.executor = executor;
    this.transport = transport;
    initCallbacks();
  }

  private void initCallbacks() {
    deviceScanCallback = new DeviceScanDispatcher(this);
    connectionCallback = new ConnectionResultListener(this);
    payloadCallback = new ConnectionPayloadDispatcher(this);
  }

  /**
   * Provide the {@link ConnectionManager} singleton instance.
   *
   * @param context The context (generally the Application's) associated with the desired instance
   *     of {@link ConnectionManager}.
   * @param setupType The kind of transport the instance should use.
   * @return The {@link ConnectionManager} singleton instance.
   */
  public static ConnectionManager getInstance(Context context, SetupType setupType) {
    // Creation and setTransport share the class lock, so two callers cannot both create an
    // instance or swap transports at the same time; any call may replace the transport if
    // setupType differs from the current one.
    synchronized (ConnectionManager.class) {
      if (instance == null) {
        instance = new ConnectionManager();
      }
      instance.setTransport(context, setupType);
    }
    return instance;
  }

  @Override
  public final Task<Void> startDiscovery(DeviceScanCallback listener) {
    Checks.checkNotNull(listener);

    synchronized (scanCallbacks) {
      // Example: a listener that calls startDiscovery twice gets a warning, an immediate replay of
      // every found device and a successful task, and it is not counted twice.
      if (scanCallbacks.contains(listener)) {
        logger
            .at(Level.WARNING)
            .withInjectedLogSite("com/google/android/things/companion/app/connect/ConnectionManager",
                "startDeviceScan", 255, "ConnectionManager.java")
            .log("Device scan already started with this callback");

        for (DiscoveredDevice device : discoveredDevices.keySet()) {
          listener.onDeviceFound(device);
        }

        return NearbySetupUtils.taskWithResult(null);
      }

      scanCallbacks.add(listener);

      // If transport.startDiscovery returns a failed Task, then the listener needs to be removed.
      if (scanCallbacks.size() == 1) {
        // Only the first listener starts the scan, and only its returned task reflects the result
        // of the whole retried operation.
        Task<Void> task = operationRunner.startRetry(
                executor, "deviceScan", retryPolicy, new DeviceScanTask(this));
        // Runs on the executor and, on failure, removes only this first listener; listeners that
        // joined in the meantime stay registered.
        return task.continueWithTask(executor, (Continuation<Void, Task<Void>>) t -> {
          if (!t.isSuccessful()) {
            synchronized (scanCallbacks) {
              scanCallbacks.remove(listener);
            }
          }
          return t;
        });
      }

      // While the scan is still pending, a late listener gets nothing replayed; it receives
      // devices as DeviceScanDispatcher dispatches them.
      if (!operationRunner.isPending("deviceScan")) {
        // Replays the devices already found to a listener that joins a scan that has finished
        // starting.
        for (DiscoveredDevice discoveredDevice : discoveredDevices.keySet()) {
          listener.onDeviceFound(discoveredDevice);
        }
      }
    }

    // Joining listeners always receive an already-successful task, whatever the scan later does.
    return NearbySetupUtils.taskWithResult(null);
  }

  @Override
  public final void stopDiscovery(DeviceScanCallback listener) {
    Checks.checkNotNull(listener);

    synchronized (scanCallbacks) {
      // Removing an unknown listener does nothing; only removing the last one cancels the retry,
      // stops the transport with the dispatcher callback and forgets the found devices.
      if (scanCallbacks.remove(listener) && scanCallbacks.isEmpty()) {
        operationRunner.cancel("deviceScan");
        transport.stopDiscovery(deviceScanCallback);
        discoveredDevices.clear();
      }
    }
  }

  @Override
  public final Task<Void> connect(DiscoveredDevice device, ConnectionCallback listener,
      PayloadCallback payloadAdapter) {
    Checks.checkNotNull(device);
    Checks.checkNotNull(listener);
    // Payload listeners are optional and not counted, so one is added even when the connection
    // listener turns out to be a duplicate.
    if (payloadAdapter != null) {
      synchronized (payloadCallbacks) {
        payloadCallbacks.add(payloadAdapter);
      }
    }
    synchronized (connectionCallbacks) {
      // A duplicate listener gets a warning and a successful task, but unlike in startDiscovery
      // nothing is replayed to it.
      if (connectionCallbacks.contains(listener)) {
        logger
            .at(Level.WARNING)
            .withInjectedLogSite("com/google/android/things/companion/app/connect/ConnectionManager",
                "requestConnection", 334, "ConnectionManager.java")
            .log("Connection already requested with this callback");

        return NearbySetupUtils.taskWithResult(null);
      }

      connectionCallbacks.add(listener);

      // If transport.connect returns a failed Task, then the listener needs to be removed.
      if (connectionCallbacks.size() == 1) {
        // ConnectionTask captures this device; a later connect for another device, made while
        // listeners remain, only joins this connection.
        Task<Void> task = operationRunner.startRetry(
                executor, "connection", retryPolicy, new ConnectionTask(this, device));
        return task.continueWithTask(executor, (Continuation<Void, Task<Void>>) t -> {
          if (!t.isSuccessful()) {
            synchronized (connectionCallbacks) {
              connectionCallbacks.remove(listener);
            }
          }
          return t;
        });
      }

      if (!operationRunner.isPending("connection")) {
        // A listener joining after the attempt has finished is told SUCCESS for the device it
        // passed, without asking the transport.
        listener.onConnectionResult(new Status(CommonStatusCodes.SUCCESS), device);
      }
    }

    return NearbySetupUtils.taskWithResult(null);
  }

  @Override
  public final void disconnect(DiscoveredDevice device, ConnectionCallback connectionListener,
      PayloadCallback payloadAdapter) {
    Checks.checkNotNull(device);
    Checks.checkNotNull(connectionListener);
    if (payloadAdapter != null) {
      synchronized (payloadCallbacks) {
        payloadCallbacks.remove(payloadAdapter);
      }
    }
    synchronized (connectionCallbacks) {
      // Only the last connection listener tears down: it cancels retries, disconnects with the
      // manager's dispatcher callbacks rather than the caller's, and keeps the device in
      // lastConnectedDevice.
      if (connectionCallbacks.remove(connectionListener) && connectionCallbacks.isEmpty()) {
        operationRunner.cancel("connection");
        transport.disconnect(device, connectionCallback, payloadCallback);
        lastConnectedDevice = connectedDevice;
        connectedDevice = null;
      }
    }
  }

  @Override
  public final Task<Void> sendPayload(DiscoveredDevice device, DeviceFrame payload) {
    // Passed straight through with no listener bookkeeping.
    return transport.sendPayload(device, payload);
  }

  public final void setTransport(Context context, SetupType setupType) {
    // With the "enable_fake_devices" flag on, the app's fake devices answer in place of Nearby.
    if (FeatureFlags.getBoolean(context, "enable_fake_devices", false)) {
      if (setupType == SetupType.SETUP) {
        setupType = SetupType.FAKE_SETUP;
      } else if (setupType == SetupType.CONNECTIONS) {
        setupType = SetupType.FAKE_CONNECTIONS;
      }
    }

    // Returns early when the current transport already matches, so repeated getInstance calls keep
    // listeners and state. Board type 0 pairs with FAKE_SETUP and 1 with FAKE_CONNECTIONS, as in
    // the constructors below.
    if ((transport instanceof NearbyTransport && setupType == SetupType.CONNECTIONS)
        || (transport instanceof NearbySetupTransport && setupType == SetupType.SETUP)
        || (transport instanceof FakeDeviceTransport
            && ((FakeDeviceTransport) transport).boardType == 0
            && setupType == SetupType.FAKE_SETUP)
        || (transport instanceof FakeDeviceTransport
            && ((FakeDeviceTransport) transport).boardType == 1
            && setupType == SetupType.FAKE_CONNECTIONS)) {
      // Existing transport already matches setup type.
      return;
    }
    // Replacing the transport drops everything tied to the old one: pending retries, the
    // dispatcher objects, all listener sets and the found and connected devices. The old transport
    // is then released. No listener is notified.
    if (transport != null) {
      operationRunner.cancelAll();
      initCallbacks();

      synchronized (scanCallbacks) {
        scanCallbacks.clear();
        discoveredDevices.clear();
      }
      synchronized (connectionCallbacks) {
        connectionCallbacks.clear();
      }
      synchronized (payloadCallbacks) {
        payloadCallbacks.clear();
      }
      connectedDevice = null;
      lastConnectedDevice = null;

      transport.release();
      transport = null;
    }
    // Both Nearby transports take this service name; the fake ones take a board type instead.
    String name = context.getString(R.string.nearby_connection_service_name);
    // Every SetupType constant assigns a new transport here.
    switch (setupType) {
      case SETUP:
        transport = new NearbySetupTransport(context.getApplicationContext(), name);
        break;
      case CONNECTIONS:
        transport = new NearbyTransport(context.getApplicationContext(), name);
        break;
      case FAKE_SETUP:
        transport = new FakeDeviceTransport(context.getApplicationContext(), 0);
        break;
      case FAKE_CONNECTIONS:
        transport = new FakeDeviceTransport(context.getApplicationContext(), 1);
        break;
    }
  }
}
