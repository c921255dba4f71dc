/*
 * Queued by NearbySetupFragment.runWhenBound after the Wi-Fi scan failure is logged; when run,
 * passes the exception to the Wi-Fi scan listener.
 */
package unnamed;

final class NotifyWifiScanFailed implements Runnable {
    private final NearbySetupFragment owner;

    private final Exception error;

    @Override
    public final void run() {
        owner.callbacks.getWifiScanListener().onWifiScanFailed(error);
    }

    NotifyWifiScanFailed(NearbySetupFragment owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }
}
