package unnamed;

/**
 * Interface definition for a callback to be invoked when nearby devices are found and lost.
 */
public interface DeviceScanCallback {

  /**
   * A device was found nearby.
   *
   * @param device A {@link DiscoveredDevice} object found through device discovery.
   */
  void onDeviceFound(DiscoveredDevice device);

  /**
   * A device previously found nearby was lost.
   *
   * @param device The {@link DiscoveredDevice} that was lost.
   */
  void onDeviceLost(DiscoveredDevice device);


}
