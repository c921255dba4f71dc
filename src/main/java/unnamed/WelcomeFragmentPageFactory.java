/*
 * Creates a new welcome page on each request, under the fixed tag "WelcomeFragmentPage".
 */
package unnamed;

/** Factory for {@link WelcomeFragment}. */
public final class WelcomeFragmentPageFactory implements WizardPageFactory {

  public WelcomeFragmentPageFactory() {}

  @Override
  public final String getTag() {
    return "WelcomeFragmentPage";
  }

  @Override
  public final WizardPage createPage() {
    return new WelcomeFragment();
  }
}
