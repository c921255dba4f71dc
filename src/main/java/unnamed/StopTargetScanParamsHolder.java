/*
 * Holds one StopTargetScanParams made with its no-argument constructor when the holder is created.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.StopTargetScanParams;

/**
 * Holds a new StopTargetScanParams instance.
 */
public final class StopTargetScanParamsHolder {
    public final StopTargetScanParams stopTargetScanParams = new StopTargetScanParams();
}
