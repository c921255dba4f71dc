package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionStatusUpdateParams;

/**
 * Holds a new OnConnectionStatusUpdateParams instance.
 */
public final class OnConnectionStatusUpdateParamsHolder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final OnConnectionStatusUpdateParams connectionStatusUpdateParams = new OnConnectionStatusUpdateParams();
}
