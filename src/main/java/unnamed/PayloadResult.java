package unnamed;

import com.google.android.gms.common.api.Status;

/** The outcome of a connection request (ConnectionResolution): its {@link Status}. */
public final class PayloadResult {
    /** Success when both sides accepted the connection. */
    public final Status a;

    public PayloadResult(Status status) {
        this.a = status;
    }
}
