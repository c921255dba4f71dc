/*
 * Builds the sample detail screen as a wizard page. createPage puts the app's bytes and the device
 * into arguments under the keys that SampleDetailFragment reads in onCreateScreen.
 */
package unnamed;

import android.os.Bundle;

public final class SampleDetailPage implements WizardPageFactory {

  private final AppInfo application;
  private final DeviceEntity device;

  public SampleDetailPage(AppInfo application, DeviceEntity device) {
    this.application = application;
    this.device = device;
  }

  @Override
  public String getTag() {
    return "SampleDetailPage";
  }

  @Override
  public WizardPage createPage() {
    SampleDetailFragment fragment = new SampleDetailFragment();

    Bundle args = new Bundle();
    args.putByteArray("KEY_APPLICATION", Checks.checkNotNull(application.toByteArray()));
    // checkNotNull makes a missing device fail here, when the page is created, rather than later
    // inside the fragment.
    args.putParcelable("KEY_DEVICE_ENTITY", Checks.checkNotNull(device));
    fragment.setArguments(args);

    return fragment;
  }
}
