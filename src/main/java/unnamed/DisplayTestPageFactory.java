/*
 * Builds the display test page for one device and passes the device entity under "DEVICE_ENTITY",
 * the key DisplayTestFragment.onCreate reads back. "DisplayTest" is the tag for the page.
 */
package unnamed;

import android.os.Bundle;

/** Factory to create {@link DisplayTestFragment}. */
public final class DisplayTestPageFactory implements WizardPageFactory {
  private final DeviceEntity deviceEntity;

  public DisplayTestPageFactory(DeviceEntity deviceEntity) {
    this.deviceEntity = deviceEntity;
  }

  @Override
  public final String getTag() {
    return "DisplayTest";
  }

  @Override
  public final WizardPage createPage() {
    DisplayTestFragment fragment = new DisplayTestFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("DEVICE_ENTITY", this.deviceEntity);
    fragment.setArguments(bundle);
    return fragment;
  }
}
