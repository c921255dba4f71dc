/*
 * Queued by NearbySetupFragment.runWhenBound once the MAC search fails; when run, passes the
 * searched MAC address to the scan listener.
 */
package unnamed;

final class NotifyDeviceNotFound implements Runnable {
    private final NearbySetupFragment owner;

    private final String macAddress;

    @Override
    public final void run() {
        owner.callbacks.getScanListener().onDeviceNotFoundByMacAddress(macAddress);
    }

    NotifyDeviceNotFound(NearbySetupFragment owner, String macAddress) {
        this.owner = owner;
        this.macAddress = macAddress;
    }
}
