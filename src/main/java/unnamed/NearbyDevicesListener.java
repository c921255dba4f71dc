/*
 * Host side of device discovery: it supplies the devices and receives the user's pick.
 */
package unnamed;

import java.util.List;

public interface NearbyDevicesListener {
  void onDeviceSelected(DiscoveredDevice device);

  List<DiscoveredDevice> getDevices();
}
