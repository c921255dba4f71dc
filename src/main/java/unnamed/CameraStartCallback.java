package unnamed;

public class CameraStartCallback implements Observer, ProtoEnumMap {

  public DeviceDetailsFragment fragment;

  CameraStartCallback() {
  }

  @Override
  public final ProtoEnum findByNumber(int number) {
    return CameraMessageType.forNumber(number);
  }

  public CameraStartCallback(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object input) {
    CameraStartCallback _this = this;
    DeviceDetailsFragment fragment = _this.fragment;

    fragment.kitConnection = (DiscoveredDevice) input;
    if (fragment.kitConnection != null) {
      fragment.sendMessage(CapabilityFlags.primary());
      fragment.sendMessage(CapabilityFlags.secondary());
      fragment.sendMessage(CapabilityFlags.tertiary());
    }

    fragment.refreshDetails();
  }
}
