/*
 * Keeps one network's SSID and auth type so each createPage call builds a fresh
 * WifiPasswordFragment with those arguments; getTag returns a fixed tag.
 */
package unnamed;

/** Factory for creating instances of {@link WifiPasswordFragment}. */
public final class WifiPasswordPageFactory implements WizardPageFactory {
  private final String ssid;
  private final int authType;

  public WifiPasswordPageFactory(String ssid, int authType) {
    this.ssid = ssid;
    this.authType = authType;
  }

  @Override
  public final String getTag() {
    return "WifiPasswordPage";
  }

  @Override
  public final WizardPage createPage() {
    return WifiPasswordFragment.newInstance(ssid, authType);
  }
}
