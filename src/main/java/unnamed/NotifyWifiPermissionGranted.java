/*
 * Queued by NearbySetupFragment.runWhenBound when the resolution returns RESULT_OK; when run,
 * notifies the Wi-Fi setup listener.
 */
package unnamed;

final class NotifyWifiPermissionGranted implements Runnable {
    private final NearbySetupFragment owner;

    @Override
    public final void run() {
        owner.callbacks.getWifiSetupListener().onWifiPermissionGranted();
    }

    NotifyWifiPermissionGranted(NearbySetupFragment owner) {
        this.owner = owner;
    }
}
