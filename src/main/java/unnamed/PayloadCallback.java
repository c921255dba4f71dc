package unnamed;

/**
 * Interface definition for a callback to receive messages sent to this device.
 */
public interface PayloadCallback {

  /**
   * A new payload of data was received from the specified endpoint device.
   *
   * @param device A {@link DiscoveredDevice} instance identifying the device that sent the
   * payload.
   * @param payload A {@link DeviceFrame} object sent from the specified device.
   */
  void onPayloadReceived(DiscoveredDevice device, DeviceFrame payload);
}
