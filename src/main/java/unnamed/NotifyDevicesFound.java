/*
 * Queued by NearbySetupFragment.runWhenBound; when run, passes the found device list as received
 * to the scan listener's onDevicesFound.
 */
package unnamed;

import java.util.List;

final class NotifyDevicesFound implements Runnable {
    private final NearbySetupFragment owner;

    private final List devices;

    @Override
    public final void run() {
        owner.callbacks.getScanListener().onDevicesFound(devices);
    }

    NotifyDevicesFound(NearbySetupFragment owner, List devices) {
        this.owner = owner;
        this.devices = devices;
    }
}
