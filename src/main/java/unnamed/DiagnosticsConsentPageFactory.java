/*
 * Creates a new diagnostics consent page on each request, registered under the tag
 * "DiagnosticsConsentPage".
 */
package unnamed;

/** Factory for {@link DiagnosticsConsentFragment}. */
public final class DiagnosticsConsentPageFactory implements WizardPageFactory {

  public DiagnosticsConsentPageFactory() {
  }

  @Override
  public final String getTag() {
    return "DiagnosticsConsentPage";
  }

  @Override
  public final WizardPage createPage() {
    return new DiagnosticsConsentFragment();
  }
}
