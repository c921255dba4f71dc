/*
 * Queued by NearbySetupFragment.runWhenBound after the provisioning failure is logged; when run,
 * hands the exception to the Wi-Fi setup listener.
 */
package unnamed;

final class NotifyWifiSetupFailed implements Runnable {
    private final NearbySetupFragment owner;

    private final Exception error;

    @Override
    public final void run() {
        owner.callbacks.getWifiSetupListener().onWifiSetupFailed(error);
    }

    NotifyWifiSetupFailed(NearbySetupFragment owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }
}
