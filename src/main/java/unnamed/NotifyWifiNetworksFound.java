/*
 * Queued by NearbySetupFragment.runWhenBound; when run, hands the scanned network list to the
 * Wi-Fi scan listener of the bound callbacks.
 */
package unnamed;

import java.util.List;

final class NotifyWifiNetworksFound implements Runnable {
    private final NearbySetupFragment owner;

    private final List networks;

    @Override
    public final void run() {
        owner.callbacks.getWifiScanListener().onWifiNetworksFound(networks);
    }

    NotifyWifiNetworksFound(NearbySetupFragment owner, List networks) {
        this.owner = owner;
        this.networks = networks;
    }
}
