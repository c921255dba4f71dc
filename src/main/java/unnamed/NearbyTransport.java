/*
 * Implements the device transport on the Connections API client: discovery, connection requests,
 * disconnects and byte payloads all go through nearbyClient. Each discovery, connection and send
 * task passes through scheduleWifiReset. While Wi-Fi is connected, that method schedules a
 * WifiResetTask ten seconds out and cancels it once the task completes. The object is its own
 * lifecycle owner and is kept resumed, so it observes the device database's list into
 * knownDevices, which PayloadReceiver reads during authorization. ConnectionCallbackAdapter and
 * PayloadReceiver also share the inAuthorization flag. release destroys the lifecycle, stops all
 * client activity and shuts the scheduler down.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.things.companion.app.db.AppDatabase;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link DeviceTransport} that uses the Connections API to discover and connect
 * to nearby devices.
 */
@SuppressLint("MissingPermission")
public final class NearbyTransport implements LifecycleOwner, ConnectionTransport {

  public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  private static final Strategy strategy = Strategy.a;
  private static final DiscoveryOptions discoveryOptions =
      new DiscoveryOptions(strategy);
  /**
   * lifecycle is put in LifecycleState.RESUMED before the observer below is registered with this object;
   * release() moves it to LifecycleState.DESTROYED.
   */
  private final LifecycleRegistry lifecycle;
  public final ConnectionsClient nearbyClient;
  public final WifiManager wifiManager;
  private final String serviceName;
  /**
   * A single thread, so Wi-Fi reset tasks run one at a time.
   */
  private final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor();
  /**
   * Set when a connection succeeds and the auth payload goes out. Cleared when PayloadReceiver
   * reports the authorization outcome or when the endpoint disconnects.
   */
  public boolean inAuthorization;
  /**
   * Null until the database LiveData first delivers a list.
   */
  public List<DeviceEntity> knownDevices;


  public NearbyTransport(Context context, String serviceName) {
    this(
        ConnectionsClientFactory.create(context),
        (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE),
        serviceName);
  }

  private NearbyTransport(
      ConnectionsClient nearbyClient, WifiManager wifiManager, String serviceName) {
    this.nearbyClient = nearbyClient;
    this.wifiManager = wifiManager;
    this.serviceName = serviceName;
    lifecycle = new LifecycleRegistry(this);
    // Must be RESUMED before the observe call below, so the observer is active and starts
    // receiving the device list.
    lifecycle.setCurrentState(LifecycleState.RESUMED);

    AppDatabase.getInstance().deviceDao().getAll().observe(this, new KnownDevicesObserver(this));
  }

  @Override
  public Task<Void> startDiscovery(DeviceScanCallback listener) {
    // A new adapter is created on each call, so endpoint events go to this listener as
    // DiscoveredDevice callbacks.
    return scheduleWifiReset(
        nearbyClient.startDiscovery(
            "com.google.android.things.companion.NEARBY_CONNECTIONS_SERVICE_ID",
            new DiscoveryCallbackAdapter(listener), discoveryOptions));
  }

  @Override
  public void stopDiscovery(DeviceScanCallback listener) {
    // The listener argument is not used; all discovery on the client stops.
    nearbyClient.stopDiscovery();
  }

  @Override
  public Task<Void> connect(DiscoveredDevice device, ConnectionCallback connectionAdapter,
      PayloadCallback payloadAdapter) {
    return scheduleWifiReset(nearbyClient.requestConnection(serviceName,
        device.endpointId,
        new ConnectionCallbackAdapter(this, device, connectionAdapter,
            payloadAdapter)));
  }

  @Override
  public void disconnect(DiscoveredDevice device, ConnectionCallback connectionAdapter,
      PayloadCallback payloadAdapter) {
    // Only the endpoint id is used; the callbacks are ignored.
    nearbyClient.disconnect(device.endpointId);
  }

  @Override
  public Task<Void> sendPayload(DiscoveredDevice remote, DeviceFrame payload) {
    byte[] bytes = payload.toByteArray();
    Checks.checkNotNull(bytes, "Cannot create a Payload from null bytes.");
    // Each payload gets a random 64-bit id taken from the low bits of a UUID.
    return scheduleWifiReset(nearbyClient.sendPayload(remote.endpointId,
        Payload.fromBytes(bytes, UUID.randomUUID().getLeastSignificantBits())));
  }

  @Override
  public void release() {
    // Destroying the lifecycle removes the database observer, so knownDevices stops updating.
    lifecycle.setCurrentState(LifecycleState.DESTROYED);
    nearbyClient.stopAll();
    // shutdownNow drops any pending Wi-Fi reset and interrupts one that is running.
    scheduler.shutdownNow();
  }

  @Override
  public final Lifecycle getLifecycle() {
    return lifecycle;
  }

  /**
   * Example: with Wi-Fi connected, a request still pending after 10 seconds triggers
   * WifiResetTask, and if it completes first CancelTimeoutListener cancels the future. Without
   * Wi-Fi the task is returned unchanged.
   */
  private Task<Void> scheduleWifiReset(Task<Void> task) {
    if (isWifiConnected()) {
      ScheduledFuture<?> future =
          scheduler.schedule(new WifiResetTask(this), 10, TimeUnit.SECONDS);
      return task.addOnCompleteListener(new CancelTimeoutListener(future));
    }
    return task;
  }

  final boolean isWifiConnected() {
    // A network id of -1 means the current connection info has no network, which counts as not
    // connected.
    return wifiManager != null && wifiManager.getConnectionInfo().getNetworkId() != -1;
  }

  /**
   * Returns whether the provided {@link DeviceFrame} is intended for a client that uses the versioned
   * protocol to communicate.
   */
  static boolean hasPayloadVersion(DeviceFrame request) {
    // True only when an envelope is present and its version is 4 or more.
    boolean hasEnvelope = request.envelope != null;
    return hasEnvelope
        && (request.envelope == null ? Envelope.DEFAULT_INSTANCE : request.envelope).version >= 4;
  }

  /** Cancels the given future. */
  static final void cancelFuture(ScheduledFuture future) {
    // Passing true also interrupts the reset if it is already running.
    future.cancel(true);
  }
}
