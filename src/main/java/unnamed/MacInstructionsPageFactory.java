/*
 * Factory for the MAC instructions page. Each createPage call returns a new
 * MacInstructionsFragment.
 */
package unnamed;

public final class MacInstructionsPageFactory implements WizardPageFactory {
  @Override
  public final String getTag() {
    return "MacInstructionsPage";
  }

  @Override
  public final WizardPage createPage() {
    return new MacInstructionsFragment();
  }
}
