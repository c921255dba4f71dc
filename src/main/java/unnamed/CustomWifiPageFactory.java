/*
 * Factory for the hand-entered network page. Each createPage call returns a new
 * CustomWifiFragment.
 */
package unnamed;

public final class CustomWifiPageFactory implements WizardPageFactory {
  @Override
  public final String getTag() {
    return "CustomWifiNetworkPage";
  }

  @Override
  public final WizardPage createPage() {
    return new CustomWifiFragment();
  }
}
