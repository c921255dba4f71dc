/*
 * Holds one ParcelableFoundTargetInfo made at construction; fromEndpointName fills in its
 * targetInfo field.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;

/**
 * Holds a new ParcelableFoundTargetInfo instance.
 */
public final class FoundTargetInfoHolder {
    public final ParcelableFoundTargetInfo foundTargetInfo = new ParcelableFoundTargetInfo();
}
