package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Cancel the WifiReset task when nearby connections either worked or failed. */
final class CancelTimeoutListener implements OnCompleteListener {
    private final ScheduledFuture future;

    CancelTimeoutListener(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is ignored, so the pending reset is cancelled whatever the result.
        NearbyTransport.cancelFuture(future);
    }
}
