/*
 * Holds one OnConnectionResultParams made with its no-argument constructor when the holder is
 * created.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.OnConnectionResultParams;

/**
 * Holds a new OnConnectionResultParams instance.
 */
public final class ConnectionResultParamsHolder {
    public final OnConnectionResultParams connectionResultParams = new OnConnectionResultParams();

}
