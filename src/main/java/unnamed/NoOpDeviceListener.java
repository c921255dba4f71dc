/*
 * Device scan callback that ignores found and lost devices. It lets discovery run when the results
 * are not needed.
 */
package unnamed;

final class NoOpDeviceListener implements DeviceScanCallback {
  @Override
  public final void onDeviceFound(DiscoveredDevice device) {
  }

  @Override
  public final void onDeviceLost(DiscoveredDevice device) {
  }
}
