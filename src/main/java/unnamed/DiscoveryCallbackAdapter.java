package unnamed;

/**
 * Relays discovery messages from Connections API to the {@link DeviceScanCallback} provided by
 * {@link NearbyTransport#startDiscovery(DeviceScanCallback)}.
 */
final class DiscoveryCallbackAdapter extends DiscoveryScanner {

  private final DeviceScanCallback listener;

  DiscoveryCallbackAdapter(DeviceScanCallback listener) {
    this.listener = listener;
  }

  @Override
  public final void onEndpointFound(String endpointId, DiscoveredEndpoint info) {
    listener.onDeviceFound(new DiscoveredDevice(endpointId, info.endpointName));
  }

  @Override
  public final void onEndpointLost(String endpointId) {
    // Only the endpoint id is available here; DeviceScanDispatcher restores the name recorded when
    // the device was found.
    listener.onDeviceLost(new DiscoveredDevice(endpointId));
  }
}
