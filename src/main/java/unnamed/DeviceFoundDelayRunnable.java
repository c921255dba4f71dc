package unnamed;

import java.util.ArrayList;

/**
 * Adds one discovered device to the shared found list and gives the UI a copy of the whole list,
 * so later additions do not change what the UI received.
 */
final class DeviceFoundDelayRunnable implements Runnable {
  private final DeviceListScanCallback callback;

  final private DiscoveredDevice target;

  DeviceFoundDelayRunnable(DeviceListScanCallback callback, DiscoveredDevice target) {
    this.callback = callback;
    this.target = target;
  }

  @Override
  public void run() {
    callback.machine.data.foundDevices.add(target);
    callback.machine.uiCallback.onDevicesFound(new ArrayList<>(callback.machine.data.foundDevices));
  }
}
