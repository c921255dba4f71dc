/*
 * Pushes each new details message into the device details screen. onChanged sets the test flags
 * before calling updateFromProto and refreshDetails, so the refresh sees them.
 */
package unnamed;

public class DeviceDetailsMessageObserver implements Observer, ProtoEnumMap {

  public DeviceDetailsFragment fragment;

  DeviceDetailsMessageObserver() {
  }

  @Override
  public final ProtoEnum findByNumber(int number) {
    // The number lookup is handed to ImageFormat.forNumber.
    return ImageFormat.forNumber(number);
  }

  public DeviceDetailsMessageObserver(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object input) {
    DeviceDetailsMessage details = (DeviceDetailsMessage) input;

    // A null message changes nothing on the screen.
    if (details != null) {
      fragment.showCameraTest = details.hasCamera;
      fragment.showDisplayTest = details.hasDisplay;
      fragment.showRainbowTest = details.hasRainbowHat;

      fragment.controller.updateFromProto(details);

      fragment.refreshDetails();
    }
  }
}
