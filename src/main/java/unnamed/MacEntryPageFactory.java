/*
 * Factory for the MAC entry page. Each createPage call returns a new MacEntryFragment.
 */
package unnamed;

public final class MacEntryPageFactory implements WizardPageFactory {
  @Override
  public final String getTag() {
    return "MacEntryPage";
  }

  @Override
  public final WizardPage createPage() {
    return new MacEntryFragment();
  }
}
