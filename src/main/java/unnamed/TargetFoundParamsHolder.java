package unnamed;

import com.google.android.gms.nearby.setup.internal.OnTargetFoundParams;

/**
 * Holds a new OnTargetFoundParams instance.
 */
public final class TargetFoundParamsHolder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final OnTargetFoundParams targetFoundParams = new OnTargetFoundParams();
}
