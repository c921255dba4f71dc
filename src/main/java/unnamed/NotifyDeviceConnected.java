/*
 * Queued by NearbySetupFragment.runWhenBound; when run, forwards the connected device to the
 * connection listener found in the fragment's callbacks at that time.
 */
package unnamed;

final class NotifyDeviceConnected implements Runnable {
    private final NearbySetupFragment owner;

    private final DiscoveredDevice device;

    @Override
    public final void run() {
        owner.callbacks.getConnectionListener().onDeviceConnected(device);
    }

    NotifyDeviceConnected(NearbySetupFragment owner, DiscoveredDevice device) {
        this.owner = owner;
        this.device = device;
    }
}
