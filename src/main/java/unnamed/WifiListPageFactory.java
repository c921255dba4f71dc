package unnamed;

/** Factory for creating instances of {@link WifiListFragment}. */
public final class WifiListPageFactory implements WizardPageFactory {

  @Override
  public final String getTag() {
    // Fixed tag for this page; each createPage call returns a new fragment.
    return "WifiListPage";
  }

  @Override
  public final WizardPage createPage() {
    return new WifiListFragment();
  }
}
