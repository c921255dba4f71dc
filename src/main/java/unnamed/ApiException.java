/*
 * Wraps a failed Status. The message joins the numeric code, a colon and the name that
 * CommonStatusCodes gives for that code. getStatusCode reads the code back from the stored status.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** A failed Play services call, carrying the {@link Status} that says why. */
public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": "
                + CommonStatusCodes.getStatusCodeString(status.getStatusCode()));
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
