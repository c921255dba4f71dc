package unnamed;

/** Factory for creating instances of {@link DeviceDiscoveryFragment}. */
public final class NearbyDevicesPageFactory implements WizardPageFactory {

  @Override
  public final String getTag() {
    // Fixed tag for this page; each createPage call returns a new fragment.
    return "NearbyDevicesPage";
  }

  @Override
  public final WizardPage createPage() {
    return new DeviceDiscoveryFragment();
  }
}
