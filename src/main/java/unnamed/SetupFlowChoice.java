package unnamed;

/** Creates the setup flow choice page. */
public final class SetupFlowChoice implements WizardPageFactory {

  private final boolean enabled;

  public SetupFlowChoice(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public String getFlowName() {
    return "SetupFlowChoice";
  }

  @Override
  public WizardPage getFlowChoice() {
    // Builds a new page on every call, passing the enabled flag fixed at construction.
    return SetupChoiceFragment.newInstance(enabled);
  }
}
