/*
 * Queued by NearbySetupFragment.runWhenBound; when run, passes the single found device to the scan
 * listener of the bound callbacks.
 */
package unnamed;

final class NotifyDeviceFound implements Runnable {
    private final NearbySetupFragment owner;

    private final DiscoveredDevice device;

    @Override
    public final void run() {
        owner.callbacks.getScanListener().onDeviceFound(device);
    }

    NotifyDeviceFound(NearbySetupFragment owner, DiscoveredDevice device) {
        this.owner = owner;
        this.device = device;
    }
}
