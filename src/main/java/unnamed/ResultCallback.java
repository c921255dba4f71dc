/*
 * Receives the outcome of a call: its result on success, or the Status that describes why it
 * failed.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** Told of the answer to one call to the Nearby Connections service. */
public interface ResultCallback<R> {
    void onSuccess(R result);

    void onFailure(Status status);
}
