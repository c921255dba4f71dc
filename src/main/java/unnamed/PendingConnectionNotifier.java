/*
 * Reports a failed connection result for one endpoint id to each EndpointListener it is delivered
 * to.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Ends a connection that was still waiting when the service went: it failed. */
final class PendingConnectionNotifier implements ListenerHolder.Notifier<EndpointListener> {
    private final String endpointId;

    PendingConnectionNotifier(String endpointId) {
        this.endpointId = endpointId;
    }

    @Override
    public void notifyListener(EndpointListener listener) {
        // The resolution wraps a new Status with CommonStatusCodes.ERROR, so its isSuccess() is
        // false for the listener.
        listener.onConnectionResult(
                endpointId, new ConnectionResolution(new Status(CommonStatusCodes.ERROR)));
    }
}
