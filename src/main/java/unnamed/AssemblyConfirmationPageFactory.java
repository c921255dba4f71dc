/*
 * Creates a fresh assembly confirmation page on each request, under the fixed tag
 * "AssemblyConfirmation".
 */
package unnamed;

/** Factory for {@link AssemblyConfirmationFragment}. */
public final class AssemblyConfirmationPageFactory implements WizardPageFactory {

  public AssemblyConfirmationPageFactory() {}

  @Override
  public final String getTag() {
    return "AssemblyConfirmation";
  }

  @Override
  public final WizardPage createPage() {
    return new AssemblyConfirmationFragment();
  }
}
