package unnamed;

/**
 * Operations for finding devices, connecting to them and sending frames. The asynchronous ones
 * return a Task.
 */
public interface DeviceTransport {
  /** Start device discovery. */
  Task<Void> startDiscovery(DeviceScanCallback deviceScanCallback);

  /** Stop device discovery. */
  void stopDiscovery(DeviceScanCallback deviceScanCallback);

  /** Connect to a device. */
  Task<Void> connect(
      DiscoveredDevice device, ConnectionCallback connectionCallback, PayloadCallback payloadCallback);

  /** Disconnect from a device. */
  void disconnect(
      DiscoveredDevice device, ConnectionCallback connectionCallback, PayloadCallback payloadCallback);

  /** Send payload to an established connection. */
  Task<Void> sendPayload(DiscoveredDevice device, DeviceFrame frame);
}
