/*
 * Runs one second after fake discovery starts. It picks the device list by the owner's board type,
 * 0 for the board list and 1 for the BLE list, and throws on any other type. It then calls
 * onDeviceFound once per device, in list order.
 */
package unnamed;

import java.util.List;

final class ListDevicesTask implements Runnable {
  private final FakeDeviceTransport owner;
  private final DeviceScanCallback callback;

  ListDevicesTask(FakeDeviceTransport owner, DeviceScanCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void run() {
    List<DiscoveredDevice> devices;
    if (owner.boardType == 0) {
      devices = FakeDeviceTransport.BOARD_DEVICES;
    } else if (owner.boardType == 1) {
      devices = FakeDeviceTransport.BLE_DEVICES;
    } else {
      throw new IllegalArgumentException(new StringBuilder(29)
          .append("Unsupported type: ")
          .append(owner.boardType)
          .toString());
    }
    for (DiscoveredDevice device : devices) {
      callback.onDeviceFound(device);
    }
  }
}
