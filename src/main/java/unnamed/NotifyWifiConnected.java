/*
 * Queued by NearbySetupFragment.runWhenBound after the setup time is logged; when run, passes the
 * joined network to the Wi-Fi setup listener.
 */
package unnamed;

final class NotifyWifiConnected implements Runnable {
    private final NearbySetupFragment owner;

    private final WifiNetworkConfig network;

    @Override
    public final void run() {
        owner.callbacks.getWifiSetupListener().onWifiConnected(network);
    }

    NotifyWifiConnected(NearbySetupFragment owner, WifiNetworkConfig network) {
        this.owner = owner;
        this.network = network;
    }
}
