/*
 * Holds one OnDisconnectedParams made with its no-argument constructor when the holder is created.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.OnDisconnectedParams;

/**
 * Holds a new OnDisconnectedParams instance.
 */
public final class DisconnectedParamsHolder {

    public final OnDisconnectedParams disconnectedParams = new OnDisconnectedParams();
}
