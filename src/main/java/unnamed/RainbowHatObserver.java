package unnamed;

/** Lets the test start once a device is connected; waits with the button off until then. */
final class RainbowHatObserver implements az<DiscoveredDevice> {
    private final RainbowHatTestFragment fragment;

    RainbowHatObserver(RainbowHatTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(DiscoveredDevice device) {
        if (device != null) {
            fragment.showStoppedState();
        } else {
            fragment.showIdleState();
        }
    }
}
