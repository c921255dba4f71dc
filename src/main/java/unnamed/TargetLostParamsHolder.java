package unnamed;

import com.google.android.gms.nearby.setup.internal.OnTargetLostParams;

/**
 * Holds a new OnTargetLostParams instance.
 */
public final class TargetLostParamsHolder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final OnTargetLostParams targetLostParams = new OnTargetLostParams();
}
