/*
 * Queued by NearbySetupFragment.runWhenBound after the scan failure is logged; when run, hands the
 * exception to the scan listener.
 */
package unnamed;

final class NotifyDeviceScanFailed implements Runnable {
    private final NearbySetupFragment owner;

    private final Exception error;

    @Override
    public final void run() {
        owner.callbacks.getScanListener().onDeviceScanFailed(error);
    }

    NotifyDeviceScanFailed(NearbySetupFragment owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }
}
