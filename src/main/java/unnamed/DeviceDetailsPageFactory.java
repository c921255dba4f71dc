/*
 * Creates DeviceDetailsFragment pages for the wizard, storing the device under DEVICE_ENTITY,
 * which the fragment reads in onCreate; each call returns a new fragment.
 */
package unnamed;

import android.os.Bundle;

/**
 * {@link WizardPageFactory} implementation for {@link DeviceDetailsFragment}.
 */
public final class DeviceDetailsPageFactory implements WizardPageFactory {
  private final DeviceEntity entity;

  public DeviceDetailsPageFactory(DeviceEntity entity) {
    this.entity = entity;
  }

  @Override
  public final String getTag() {
    return "DeviceDetailsPage";
  }

  @Override
  public final WizardPage createPage() {
    DeviceDetailsFragment fragment = new DeviceDetailsFragment();

    Bundle bundle = new Bundle();
    bundle.putParcelable("DEVICE_ENTITY", entity);
    fragment.setArguments(bundle);

    return fragment;
  }
}
