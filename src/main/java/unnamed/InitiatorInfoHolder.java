/*
 * Holds one ParcelableInitiatorInfo made with its no-argument constructor when the holder is
 * created.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;

/**
 * Holds a new ParcelableInitiatorInfo instance.
 */
public final class InitiatorInfoHolder {
    public final ParcelableInitiatorInfo initiatorInfo = new ParcelableInitiatorInfo();

}
