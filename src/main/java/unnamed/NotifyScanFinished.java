/*
 * Queued by NearbySetupFragment.runWhenBound; when run, asks the bound scan listener to finish the
 * flow.
 */
package unnamed;

final class NotifyScanFinished implements Runnable {
    private final NearbySetupFragment owner;

    @Override
    public final void run() {
        owner.callbacks.getScanListener().onFinishRequested();
    }

    NotifyScanFinished(NearbySetupFragment owner) {
        this.owner = owner;
    }
}
