/*
 * Queued by NearbySetupFragment.runWhenBound after the disconnect is logged; when run, hands the
 * lost device to the host's connection listener.
 */
package unnamed;

final class NotifyDeviceDisconnected implements Runnable {
    private final NearbySetupFragment owner;

    private final DiscoveredDevice device;

    @Override
    public final void run() {
        owner.callbacks.getConnectionListener().onDeviceDisconnected(device);
    }

    NotifyDeviceDisconnected(NearbySetupFragment owner, DiscoveredDevice device) {
        this.owner = owner;
        this.device = device;
    }
}
