/*
 * Builds the camera test page for one device and passes the device entity in the fragment's
 * arguments under "DEVICE_ENTITY", the key CameraTestFragment.onCreate reads back. "CameraTesting"
 * is the tag for the page.
 */
package unnamed;

import android.os.Bundle;

/** Factory to create {@link CameraTestFragment}. */
public final class CameraTestingPageFactory implements WizardPageFactory {
  private final DeviceEntity deviceEntity;

  public CameraTestingPageFactory(DeviceEntity deviceEntity) {
    this.deviceEntity = deviceEntity;
  }

  @Override
  public final String getTag() {
    return "CameraTesting";
  }

  @Override
  public final WizardPage createPage() {
    CameraTestFragment fragment = new CameraTestFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("DEVICE_ENTITY", this.deviceEntity);
    fragment.setArguments(bundle);
    return fragment;
  }
}
