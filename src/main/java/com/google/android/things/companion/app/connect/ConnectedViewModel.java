/*
 * Keeps one connection to a device identified by name, using the connection manager's current
 * device when it has one and scanning otherwise. The class is its own scan, connection and payload
 * callback. A found device whose name matches is connected. A successful result publishes the
 * device in deviceLiveData. A disconnect clears the device and calls connect again with the saved
 * name and listener. Payloads are forwarded to the listener from the latest connect call, and
 * onCleared stops discovery and disconnects.
 */
package com.google.android.things.companion.app.connect;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.google.android.gms.common.api.Status;

import unnamed.ConnectFailureLogger;
import unnamed.ConnectionCallback;
import unnamed.ConnectionManager;
import unnamed.DeviceFoundFailureLogger;
import unnamed.DeviceFrame;
import unnamed.DeviceScanCallback;
import unnamed.DiscoveredDevice;
import unnamed.NearbySetupUtils;
import unnamed.PayloadCallback;
import unnamed.ScanFailureLogger;
import unnamed.SetupType;
import unnamed.MutableLiveValue;
import unnamed.Task;
import unnamed.GoogleLogger;

/** Manages the connection to a device */
public class ConnectedViewModel extends AndroidViewModel
    implements ConnectionCallback, DeviceScanCallback, PayloadCallback {

  public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  public final ConnectionManager connector;
  public final MutableLiveValue<DiscoveredDevice> deviceLiveData;

  private PayloadCallback listener;

  /**
   * Can be set before a connection succeeds (from onDeviceFound or the manager's device), while
   * deviceLiveData receives it only on a successful connection result.
   */
  public DiscoveredDevice connectedDevice;

  /**
   * Name of the device being sought; discovered devices are matched against it by equals.
   */
  private String targetId;

  public ConnectedViewModel(Application application) {
    this(application, ConnectionManager.instance);
  }

  private ConnectedViewModel(Application application, ConnectionManager instance) {
    super(application);
    // Without a static manager instance, one of type CONNECTIONS is obtained for the application.
    if (instance == null) {
      connector = ConnectionManager.getInstance(application, SetupType.CONNECTIONS);
    } else {
      connector = instance;
    }
    deviceLiveData = new MutableLiveValue<>();
  }

  public final Task<Void> connect(
      String name, PayloadCallback listener, boolean overrideExistingDevice) {
    // The listener is replaced on every call, including the early return below.
    this.listener = listener;
    if (connectedDevice != null) {
      // While a device is held, the call returns an already-finished task unless an override was
      // asked for with a different name. Without an override, even a new name keeps the old
      // device.
      if (!overrideExistingDevice || name.equals(targetId)) {
        return NearbySetupUtils.taskWithResult(null);
      } else {
        connector.stopDiscovery(this);
        if (connectedDevice != null) {
          // Unregister payload callbacks & disconnect from any previous device
          connector.disconnect(connectedDevice, this, this);
          connectedDevice = null;
          deviceLiveData.setValue(null);
        }
      }
    }

    this.targetId = name;
    // Reuses the manager's current device if it has one; otherwise the scan started here leads to
    // onDeviceFound, which connects on a name match.
    connectedDevice = connector.connectedDevice;
    return connectedDevice != null
        ? connector.connect(connectedDevice, this, this).addOnCompleteListener(ConnectFailureLogger.INSTANCE)
        : startDiscovery();
  }

  public final Task<Void> startDiscovery() {
    return connector.startDiscovery(this).addOnCompleteListener(ScanFailureLogger.INSTANCE);
  }

  @Override
  public final void onDeviceFound(DiscoveredDevice device) {
    if (device.name.equals(targetId)) {
      connectedDevice = device;
      connector
          .connect(connectedDevice, ConnectedViewModel.this, ConnectedViewModel.this)
          .addOnCompleteListener(DeviceFoundFailureLogger.INSTANCE);
    }
  }

  @Override
  public final void onDeviceLost(DiscoveredDevice device) {
    if (device.name.equals(targetId)) {
      connectedDevice = null;
    }
  }

  @Override
  public final void onConnectionResult(Status status, DiscoveredDevice device) {
    // A failed status changes nothing, so the previous device and published value stay as they
    // were.
    if (status.isSuccess()) {
      connectedDevice = device;
      deviceLiveData.setValue(connectedDevice);
    }
  }

  @Override
  public final void onDisconnected(DiscoveredDevice device) {
    // Remove the reference to this device
    connectedDevice = null;
    deviceLiveData.setValue(null);
    // Now look for the device again
    connect(targetId, listener, false);
  }

  @Override
  public final void onPayloadReceived(DiscoveredDevice device, DeviceFrame frame) {
    listener.onPayloadReceived(device, frame);
  }

  @Override
  protected final void onCleared() {
    super.onCleared();
    // Discovery is stopped even when no device is held, because a scan may still be running.
    connector.stopDiscovery(this);
    if (connectedDevice != null) {
      connector.disconnect(connectedDevice, this, this);
      deviceLiveData.setValue(null);
    }
  }
}
