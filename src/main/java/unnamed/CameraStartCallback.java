package unnamed;

public class CameraStartCallback implements ResultObserver, ProtoEnumMap {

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
  public void onSuccess(Object input) {
    CameraStartCallback _this = this;
    DeviceDetailsFragment fragment = _this.fragment;

    fragment.kitConnection = (DiscoveredDevice) input;
    if (fragment.kitConnection != null) {
      fragment.requestCapability(CapabilityFlags.primary());
      fragment.requestCapability(CapabilityFlags.secondary());
      fragment.requestCapability(CapabilityFlags.tertiary());
    }

    fragment.refreshDetails();
  }
}
