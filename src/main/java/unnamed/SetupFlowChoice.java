/*
 * Wizard page factory tagged "SetupFlowChoice" that builds the setup choice page, passing along
 * the enabled flag from its constructor.
 */
package unnamed;

/** Creates the setup flow choice page. */
public final class SetupFlowChoice implements WizardPageFactory {

  private final boolean enabled;

  public SetupFlowChoice(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public String getTag() {
    return "SetupFlowChoice";
  }

  @Override
  public WizardPage createPage() {
    return SetupChoiceFragment.newInstance(enabled);
  }
}
