package unnamed;

/**
 * Relays discovery messages from Connections API to the {@link DeviceScanCallback} provided by
 * {@link NearbyTransport#startDiscovery(DeviceScanCallback)}.
 */
final class DiscoveryCallbackAdapter extends byt {

  private final DeviceScanCallback listener;

  DiscoveryCallbackAdapter(DeviceScanCallback listener) {
    this.listener = listener;
  }

  @Override
  public final void a(String endpointId, bys info) {
    listener.onDeviceFound(new DiscoveredDevice(endpointId, info.b));
  }

  @Override
  public final void a(String endpointId) {
    // Only the endpoint id is available here; DeviceScanListener restores the name recorded when
    // the device was found.
    listener.onDeviceLost(new DiscoveredDevice(endpointId));
  }
}
