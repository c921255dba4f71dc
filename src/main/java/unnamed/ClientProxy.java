/*
 * Keeps one client's callbacks and per-device bookkeeping, and relays discovery, connection,
 * payload and Wi-Fi events to that client; every method except the constructor and the private
 * logger is synchronized on the instance. Maps keyed by remote device hold connection and session
 * callbacks, names, payload callbacks, pending Wi-Fi scans, consent callbacks and networks, while
 * maps keyed by payload id hold outgoing futures and incoming payloads. A connection callback is
 * registered first, onConnectionResult then marks the device connected or drops it, and payload
 * and disconnect events act only on connected devices. After any callback throws
 * DeadObjectException, callbacksEnabled stays false and events stop reaching the client.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.ArraySet;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.internal.OnConnectionResultParams;
import com.google.android.gms.nearby.setup.internal.OnDisconnectedParams;
import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionStatusUpdateParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;

import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * Holds a client's callbacks and per remote device state, and forwards events to the client.
 */
public final class ClientProxy {
  /**
   * Package of the calling app; used here only to look up its label.
   */
  private final String packageName;
  /**
   * Per-device callback that hears the full connection result and disconnects; an entry here
   * without a connectedDevices entry is what isConnecting reports.
   */
  private final Map<ParcelableRemoteDevice, InitiatorConnectionCallback> connectionCallbacks =
      new ArrayMap<>();
  /**
   * Per-device callback that gets the no-argument onConnectionResult and onDisconnected calls,
   * after the connection callback.
   */
  private final Map<ParcelableRemoteDevice, SessionCallback> sessionCallbacks =
      new ArrayMap<>();
  /**
   * Name per device; setDeviceName overwrites, and removeDevice clears it.
   */
  private final Map<ParcelableRemoteDevice, String> deviceNames =
      new ArrayMap<>();
  /**
   * A device is in this set only after a connection result whose status.isSuccess() was true. Any
   * removeDevice call takes it out again.
   */
  private final Set<ParcelableRemoteDevice> connectedDevices = new ArraySet<>();
  /**
   * A device needs an entry here and must also be connected before onPayloadReceived forwards its
   * bytes.
   */
  private final Map<ParcelableRemoteDevice, IPayloadCallback> payloadCallbacks =
      new ArrayMap<>();
  /**
   * Keyed by payload id; setOutgoingPayloadResult removes the entry before completing it, so each
   * future is completed here at most once.
   */
  private final Map<Long, SettableFuture<Integer>> outgoingPayloadFutures = new ArrayMap<>();
  /**
   * Keyed by payload.id, so a second payload with the same id replaces the first entry.
   */
  private final Map<Long, IncomingPayload> incomingPayloads = new ArrayMap<>();
  /**
   * One pending scan per device; a later put for the same device replaces the earlier future.
   */
  private final Map<ParcelableRemoteDevice, SettableFuture<WifiScanResult>> wifiScanFutures =
      new ArrayMap<>();
  /**
   * Provisioner-side listener, stored together with its network by putWifiConsentCallback and
   * cleared by removeWifiState.
   */
  private final Map<ParcelableRemoteDevice, WifiProvisioningListener> wifiConsentCallbacks =
      new ArrayMap<>();

  /**
   * Provisionee-side callback; it is not touched by removeWifiState, only by
   * removeWifiConnectionCallback.
   */
  private final Map<ParcelableRemoteDevice, WifiCallback> wifiConnectionCallbacks
          = new ArrayMap<>();

  /**
   * Network of the current Wi-Fi attempt per device; a status update requires an entry here and
   * clears it afterwards.
   */
  private final Map<ParcelableRemoteDevice, ParcelableWifiNetwork> wifiNetworks =
      new ArrayMap<>();
  /**
   * Starts true and is set false only in logCallbackException on a DeadObjectException; nothing
   * sets it back.
   */
  private boolean callbacksEnabled = true;
  /**
   * Scan listener; null means no scan is active, so target events are dropped.
   */
  private ScanCallback callbacks;

  public ClientProxy(String packageName) {
    this.packageName = packageName;
    new NearbySetupUtils();
  }

  /**
   * Resolves the label through PackageManager from the stored package name.
   */
  synchronized String getApplicationLabel(Context context) {
    PackageManager packageManager = context.getPackageManager();
    ApplicationInfo applicationInfo;
    try {
      applicationInfo =
          packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withCause(e)
          .withInjectedLogSite("com/google/android/gms/nearby/setup/service/ClientProxy",
              "getApplicationLabel", 174, "ClientProxy.java")
          .log(
              "ClientProxy#getApplicationLabel unable to retrieve application label "
                  + "for calling application with package name %s",
              packageName);
      // A package that PackageManager cannot find yields null rather than an exception, so callers
      // must handle null.
      return null;
    }
    return packageManager.getApplicationLabel(applicationInfo).toString();
  }

  /**
   * Replaces any earlier scan listener; hasCallbacks is true until clearCallbacks runs.
   */
  synchronized void setCallbacks(ScanCallback callbacks) {
    this.callbacks = callbacks;
  }

  synchronized void clearCallbacks() {
    callbacks = null;
  }

  /**
   * Connecting means a connection callback is registered but no connection result with
   * status.isSuccess() true has arrived yet.
   */
  synchronized boolean isConnecting(ParcelableRemoteDevice device) {
    // Example: after setConnectionCallback(d, cb) alone this is true; after a successful result it
    // is false because d is connected; after a failed result it is false because removeDevice
    // dropped cb.
    return connectionCallbacks.containsKey(device) && !connectedDevices.contains(device);
  }

  synchronized boolean isConnected(ParcelableRemoteDevice device) {
    return connectedDevices.contains(device);
  }

  synchronized void onTargetFound(
      ParcelableRemoteDevice device, ParcelableFoundTargetInfo info) {
    // Without a scan listener the event is logged; with a listener but callbacks disabled it is
    // dropped silently.
    if (!hasCallbacks()) {
      NearbySetupLogger.logger.at(Level.WARNING)
          .withInjectedLogSite("com/google/android/gms/nearby/setup/service/ClientProxy",
              "onTargetFound", 212, "ClientProxy.java")
          .log(
              "ClientProxy#onTargetFound ignored found RemoteDevice %s since we are not " + "scanning",
              device);
      return;
    }
    if (callbacksEnabled) {
      try {
        TargetFoundParamsHolder holder = new TargetFoundParamsHolder();
        holder.targetFoundParams.device = device;
        holder.targetFoundParams.foundTargetInfo = info;
        callbacks.onTargetFound(holder.targetFoundParams);
      } catch (RemoteException e) {
        logCallbackException(e, "onTargetFound");
      }
    }
  }

  /**
   * Unlike onTargetFound, a missing listener is not logged here.
   */
  synchronized void onTargetLost(ParcelableRemoteDevice device) {
    if (!hasCallbacks() || !callbacksEnabled) {
      return;
    }
    try {
      TargetLostParamsHolder holder = new TargetLostParamsHolder();
      holder.targetLostParams.device = device;
      callbacks.onTargetLost(holder.targetLostParams);
    } catch (RemoteException e) {
      logCallbackException(e, "onTargetLost");
    }
  }

  synchronized void setDeviceName(ParcelableRemoteDevice device, String name) {
    deviceNames.put(device, name);
  }

  synchronized String getDeviceName(ParcelableRemoteDevice device) {
    return deviceNames.get(device);
  }

  synchronized void setPayloadCallback(
      ParcelableRemoteDevice device, IPayloadCallback callback) {
    payloadCallbacks.put(device, callback);
  }

  synchronized void setConnectionCallback(
      ParcelableRemoteDevice device, InitiatorConnectionCallback callback) {
    connectionCallbacks.put(device, callback);
  }

  /**
   * Clears connection state only; Wi-Fi maps and the payload-id maps keep their entries for this
   * device.
   */
  synchronized void removeDevice(ParcelableRemoteDevice device) {
    connectionCallbacks.remove(device);
    sessionCallbacks.remove(device);
    deviceNames.remove(device);
    connectedDevices.remove(device);
    payloadCallbacks.remove(device);
  }

  synchronized void onPayloadReceived(ParcelableRemoteDevice device, byte[] payloadBytes) {
    // An unknown device is dropped without a log, but a known device that is not connected is
    // logged.
    if (!payloadCallbacks.containsKey(device)) {
      return;
    }
    if (!connectedDevices.contains(device)) {
      NearbySetupLogger.logger.at(Level.WARNING)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/ClientProxy",
              "onPayloadReceived", 320, "ClientProxy.java")
          .log(
              "ClientProxy#onPayloadReceived got payload from a disconnected "
                  + "RemoteDevice %s",
              device);
      return;
    }
    // With callbacks disabled the bytes are dropped and nothing is stored for later.
    if (callbacksEnabled) {
      try {
        IPayloadCallback callback = payloadCallbacks.get(device);
        PayloadReceivedParamsHolder holder = new PayloadReceivedParamsHolder();
        holder.payloadReceivedParams.device = device;
        holder.payloadReceivedParams.payload = payloadBytes;
        callback.onPayloadReceived(holder.payloadReceivedParams);
      } catch (RemoteException e) {
        logCallbackException(e, "onPayloadReceived");
      }
    }
  }

  /**
   * When guaranteeInvocation is false no callback runs, but the device is still removed in the
   * finally block.
   */
  synchronized void onDisconnected(ParcelableRemoteDevice device, boolean guaranteeInvocation) {
    // Only a device that reached a successful connection result can be disconnected; a device
    // still connecting is left as is.
    if (!connectedDevices.contains(device)) {
      NearbySetupLogger.logger.at(Level.WARNING)
          .withInjectedLogSite("com/google/android/gms/nearby/setup/service/ClientProxy",
              "onDisconnected", 347, "ClientProxy.java")
          .log(
              "ClientProxy#onDisconnected called from RemoteDevice %s yet there is no "
                  + "connection to it. Return without doing anything",
              device);
      return;
    }
    // Returns before removeDevice, so a dead client's device stays in connectedDevices.
    if (!callbacksEnabled) {
      // Don't bother doing anything since we're not interested in any notifications from a dead
      // client.
      return;
    }
    DisconnectedParamsHolder holder = new DisconnectedParamsHolder();
    holder.disconnectedParams.device = device;
    OnDisconnectedParams disconnectedInfo = holder.disconnectedParams;
    try {
      if (guaranteeInvocation) {
        if (connectionCallbacks.containsKey(device)) {
          // The connection callback runs before the session callback; if it throws, the session
          // callback is skipped.
          connectionCallbacks.get(device).onDisconnected(disconnectedInfo);
        }
        if (sessionCallbacks.containsKey(device)) {
          sessionCallbacks.get(device).onDisconnected();
        }
      }
    } catch (RemoteException e) {
      logCallbackException(e, "onDisconnected");
    } finally {
      // Runs even after a RemoteException, so the device is always forgotten once the disconnect
      // gets this far.
      removeDevice(device);
    }
  }

  synchronized void onConnectionResult(ParcelableRemoteDevice device, Status status) {
    status.isSuccess();

    // Both callbacks are read before removeDevice can run, so a failed result still reaches them.
    InitiatorConnectionCallback connectionCallback = connectionCallbacks.get(device);
    SessionCallback sessionCallback = sessionCallbacks.get(device);
    // With neither callback registered the result is logged and the connected state is left
    // unchanged.
    if (connectionCallback == null && sessionCallback == null) {
      NearbySetupLogger.logger.at(Level.WARNING)
          .withInjectedLogSite("com/google/android/gms/nearby/setup/service/ClientProxy",
              "onConnectionResult", 454, "ClientProxy.java")
          .log("ClientProxy#onConnectionResult no callback registered to handle result");
      return;
    }
    // When status.isSuccess() is false, every entry for the device is dropped before the client
    // is told.
    if (status.isSuccess()) {
      connectedDevices.add(device);
    } else {
      // removeDevice also drops the payload callback, so hasPayloadCallback below is always false
      // for a failed result.
      removeDevice(device);
    }
    boolean hasPayloadCallback = payloadCallbacks.containsKey(device);
    try {
      if (callbacksEnabled) {
        ConnectionResultParamsHolder holder = new ConnectionResultParamsHolder();
        holder.connectionResultParams.device = device;
        holder.connectionResultParams.status = status;
        holder.connectionResultParams.hasPayloadCallback = hasPayloadCallback;
        OnConnectionResultParams connectionResult = holder.connectionResultParams;
        // If the connection callback throws, the session callback is not called.
        if (connectionCallback != null) {
          connectionCallback.onConnectionResult(connectionResult);
        }
        if (sessionCallback != null) {
          sessionCallback.onConnectionResult();
        }
      }
    } catch (RemoteException e) {
      logCallbackException(e, "onConnectionResult");
    }
  }

  synchronized void putOutgoingPayloadFuture(long id, SettableFuture<Integer> statusCodeFuture) {
    outgoingPayloadFutures.put(id, statusCodeFuture);
  }

  synchronized boolean hasOutgoingPayload(long id) {
    return outgoingPayloadFutures.containsKey(id);
  }

  synchronized void setOutgoingPayloadResult(long id, int statusCode) {
    // An unknown id is logged and ignored; a second result for the same id lands here because the
    // first removed it.
    if (!hasOutgoingPayload(id)) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withInjectedLogSite("com/google/android/gms/nearby/setup/service/ClientProxy",
              "setOutgoingPayloadResult", 510, "ClientProxy.java")
          .log(
              "ClientProxy#setOutgoingPayloadResult failed because this client does not "
                  + "have an outgoing payload with id %d",
              id);
      return;
    }
    SettableFuture<Integer> future = outgoingPayloadFutures.remove(id);
    // The future is completed only after it has left the map, so a listener that re-enters sees no
    // entry for this id.
    future.set(statusCode);
  }

  synchronized void putIncomingPayload(Payload payload, ParcelableRemoteDevice remoteDevice) {
    incomingPayloads.put(payload.id, new IncomingPayload(payload, remoteDevice));
  }

  synchronized boolean hasIncomingPayload(long id) {
    return incomingPayloads.containsKey(id);
  }

  synchronized IncomingPayload getIncomingPayload(long id) {
    return incomingPayloads.get(id);
  }

  synchronized void removeIncomingPayload(long id) {
    incomingPayloads.remove(id);
  }

  synchronized void putWifiScanFuture(
      ParcelableRemoteDevice device, SettableFuture<WifiScanResult> wifiScanResultFuture) {
    wifiScanFutures.put(device, wifiScanResultFuture);
  }

  synchronized boolean hasWifiScanFuture(ParcelableRemoteDevice device) {
    return wifiScanFutures.containsKey(device);
  }

  /**
   * Works like setOutgoingPayloadResult: the future is removed, then completed, so a repeated
   * result is logged and ignored.
   */
  synchronized void setWifiNetworkScanResult(
      ParcelableRemoteDevice device, WifiScanResult wifiScanResult) {
    if (!hasWifiScanFuture(device)) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withInjectedLogSite("com/google/android/gms/nearby/setup/service/ClientProxy",
              "setWifiNetworkScanResult", 566, "ClientProxy.java")
          .log(
              "ClientProxy#setWifiNetworkScanResult failed because this client does not "
                  + "have an ongoing WiFi network scan");
      return;
    }
    SettableFuture<WifiScanResult> future = wifiScanFutures.remove(device);
    future.set(wifiScanResult);
  }

  synchronized void putWifiConsentCallback(
      ParcelableRemoteDevice device, WifiProvisioningListener callback, ParcelableWifiNetwork network) {
    // Callback and network are stored together so a later status update can find the network for
    // this device.
    wifiConsentCallbacks.put(device, callback);
    wifiNetworks.put(device, network);
  }

  synchronized boolean hasWifiNetwork(ParcelableRemoteDevice device) {
    return wifiNetworks.containsKey(device);
  }

  /**
   * Leaves wifiConnectionCallbacks alone, so a provisionee callback outlives one attempt.
   */
  synchronized void removeWifiState(ParcelableRemoteDevice device) {
    wifiConsentCallbacks.remove(device);
    wifiNetworks.remove(device);
  }

  /**
   * Does not clear any state, so a later status update for the same device still finds its
   * callback and network.
   */
  synchronized void onConsentRequired(
      ParcelableRemoteDevice device, ParcelableWifiNetwork network, PendingIntent intent) {
    WifiProvisioningListener callback = wifiConsentCallbacks.get(device);
    if (callback == null) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withInjectedLogSite("com/google/android/gms/nearby/setup/service/ClientProxy",
              "onConsentRequired", 617, "ClientProxy.java")
          .log(
              "ClientProxy#onConsentRequired failed to send result to client because there"
                  + " was no IProvisionerWifiNetworkConnectionCallback");
      return;
    }
    if (!callbacksEnabled) {
      return;
    }
    try {
      OnConsentRequiredParamsHolder holder = new OnConsentRequiredParamsHolder();
      holder.consentRequiredParams.network = network;
      holder.consentRequiredParams.consentIntent = intent;
      callback.onConsentRequired(holder.consentRequiredParams);
    } catch (RemoteException e) {
      logCallbackException(e, "onConsentRequired");
    }
  }

  synchronized void onWifiNetworkConnectionStatusUpdate(
      ParcelableRemoteDevice device,
      ParcelableWifiNetworkConnectionStatusUpdate update) {
    // Both callbacks are read up front; either one alone is enough to deliver the update.
    WifiProvisioningListener provisionerCallback = wifiConsentCallbacks.get(device);
    WifiCallback provisioneeCallback = wifiConnectionCallbacks.get(device);
    // A network must be known for the device, from putWifiConsentCallback or
    // onWifiNetworkConnectionRequested.
    if (!hasWifiNetwork(device)) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/ClientProxy",
              "onWifiNetworkConnectionStatusUpdate",
              651,
              "ClientProxy.java")
          .log(
              "ClientProxy#onWifiNetworkConnectionStatusUpdate failed to send result "
                  + "to client because there was no known network connection attempt");
      return;
    }
    if (provisionerCallback == null && provisioneeCallback == null) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/ClientProxy",
              "onWifiNetworkConnectionStatusUpdate",
              657,
              "ClientProxy.java")
          .log(
              "ClientProxy#onWifiNetworkConnectionStatusUpdate failed to send result "
                  + "to client because there were no WifiNetworkConnectionCallbacks");
      return;
    }
    // Returns before the finally block, so with callbacks disabled the Wi-Fi state for the device
    // is kept.
    if (!callbacksEnabled) {
      return;
    }
    try {
      OnConnectionStatusUpdateParamsHolder holder = new OnConnectionStatusUpdateParamsHolder();
      ParcelableWifiNetwork network = wifiNetworks.get(device);
      holder.connectionStatusUpdateParams.network = network;
      holder.connectionStatusUpdateParams.statusUpdate = update;
      OnConnectionStatusUpdateParams params = holder.connectionStatusUpdateParams;
      if (provisionerCallback != null) {
        provisionerCallback.onConnectionStatusUpdate(params);
      }
      if (provisioneeCallback != null) {
        // The provisionee callback hears whether the update reports a connection.
        if (update.connected) {
          provisioneeCallback.onSuccess();
        } else {
          provisioneeCallback.onFailure();
        }
      }
    } catch (RemoteException e) {
      logCallbackException(e, "onWifiNetworkConnectionStatusUpdate");
    } finally {
      // The state is cleared after one update, so a second update for the same device fails the
      // network check until a new network is stored.
      removeWifiState(device);
    }
  }

  synchronized boolean hasWifiConnectionCallback(ParcelableRemoteDevice device) {
    return wifiConnectionCallbacks.containsKey(device);
  }

  synchronized void removeWifiConnectionCallback(ParcelableRemoteDevice device) {
    wifiConnectionCallbacks.remove(device);
  }

  synchronized void onWifiNetworkConnectionRequested(
      ParcelableRemoteDevice device, ParcelableWifiNetwork network) {
    // Missing provisionee callback means the request is logged and the network is not recorded.
    WifiCallback callback = wifiConnectionCallbacks.get(device);
    if (callback == null) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/ClientProxy",
              "onWifiNetworkConnectionRequested",
              720,
              "ClientProxy.java")
          .log(
              "ClientProxy#onWifiNetworkConnectionRequested failed to send result "
                  + "to client because there was no IProvisioneeWifiNetworkConnectionCallback");
      return;
    }
    // Recorded before the callbacksEnabled check, so a later status update can find the network
    // even for a dead client.
    wifiNetworks.put(device, network);
    if (!callbacksEnabled) {

      return;
    }
    try {
      // Keeps the RemoteException handler reachable for the compiler.
      if (false) {
        throw (RemoteException) null;
      }
      WifiNetworkRequestedParamsHolder holder = new WifiNetworkRequestedParamsHolder();
      holder.wifiNetworkRequestedParams.device = device;
      holder.wifiNetworkRequestedParams.network = network;

      // The provisionee callback is told of success as soon as the request arrives; the later
      // status update calls it again with the outcome.
      callback.onSuccess();
    } catch (RemoteException e) {
      logCallbackException(e, "onWifiNetworkConnectionRequested");
    }
  }

  synchronized boolean hasCallbacks() {
    return callbacks != null;
  }

  /**
   * Handles a RemoteException thrown by a client callback, based on the type of exception encountered
   * and what happened.
   *
   * @param e the RemoteException.
   * @param method the method in which the RemoteException was caught.
   */
  private void logCallbackException(RemoteException e, String method) {
    NearbySetupLogger.logger
        .at(Level.SEVERE)
        .withCause(e)
        .withInjectedLogSite("com/google/android/gms/nearby/setup/service/ClientProxy",
            "logCallbackException", 766, "ClientProxy.java")
        .log("Exception invoking client callback %s", method);

    // DeadObjectException means the client's process is gone, so every later event is skipped; any
    // other RemoteException leaves callbacks on and the next event tries again.
    if (e instanceof DeadObjectException) {
      callbacksEnabled = false;
    }
  }
}
