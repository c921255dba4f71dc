/*
 * Queued by NearbySetupFragment.runWhenBound; when run, passes the device and the failure
 * exception to the connection listener from the callbacks that bindCallbacks sets just before.
 */
package unnamed;

final class NotifyDeviceConnectionFailed implements Runnable {
    private final NearbySetupFragment owner;

    private final DiscoveredDevice device;

    private final Exception error;

    @Override
    public final void run() {
        owner.callbacks.getConnectionListener().onDeviceConnectionFailed(device, error);
    }

    NotifyDeviceConnectionFailed(NearbySetupFragment owner, DiscoveredDevice device, Exception error) {
        this.owner = owner;
        this.device = device;
        this.error = error;
    }
}
