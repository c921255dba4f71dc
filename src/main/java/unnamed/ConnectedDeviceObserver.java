/*
 * Observer that copies the connected device into the fragment, asks a newly connected device for
 * its details, foreground app and version, then refreshes the view. It also maps wire numbers to
 * CameraMessageType.
 */
package unnamed;

public class ConnectedDeviceObserver implements Observer, ProtoEnumMap {

  public DeviceDetailsFragment fragment;

  ConnectedDeviceObserver() {
  }

  @Override
  public final ProtoEnum findByNumber(int number) {
    return CameraMessageType.forNumber(number);
  }

  public ConnectedDeviceObserver(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object input) {
    // Null is stored too, so the fragment drops a device that went away; the three requests are
    // skipped then, but the refresh still runs.
    fragment.connectedDevice = (DiscoveredDevice) input;
    if (fragment.connectedDevice != null) {
      fragment.sendMessage(CapabilityFlags.deviceDetailsRequest());
      fragment.sendMessage(CapabilityFlags.foregroundAppRequest());
      fragment.sendMessage(CapabilityFlags.versionRequest());
    }

    fragment.refreshDetails();
  }
}
