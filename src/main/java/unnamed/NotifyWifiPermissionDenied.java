/*
 * Queued by NearbySetupFragment.runWhenBound when the resolution result is not OK; when run,
 * notifies the Wi-Fi setup listener.
 */
package unnamed;

final class NotifyWifiPermissionDenied implements Runnable {
    private final NearbySetupFragment owner;

    @Override
    public final void run() {
        owner.callbacks.getWifiSetupListener().onWifiPermissionDenied();
    }

    NotifyWifiPermissionDenied(NearbySetupFragment owner) {
        this.owner = owner;
    }
}
