package unnamed;

public class PictureCallback implements ResultObserver, ProtoEnumMap {

  public DeviceDetailsFragment fragment;

  PictureCallback() {
  }

  @Override
  public final ProtoEnum findByNumber(int number) {
    return ImageFormat.forNumber(number);
  }

  public PictureCallback(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object input) {
    PictureCallback _this = this;
    DeviceDetailsFragment fragment = _this.fragment;
    DeviceDetailsMessage details = (DeviceDetailsMessage) input;

    if (details != null) {
      fragment.showCameraTest = details.showCameraTest;
      fragment.showDisplayTest = details.showDisplayTest;
      fragment.showRainbowTest = details.showRainbowTest;

      fragment.controller.updateFromProto(details);

      fragment.refreshDetails();
    }
  }
}
