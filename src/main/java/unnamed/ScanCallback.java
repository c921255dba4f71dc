/*
 * Binder interface through which a scan reports; each found or lost target comes as a params
 * parcelable, and a call can throw RemoteException if the binder's process has died.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.internal.OnTargetFoundParams;
import com.google.android.gms.nearby.setup.internal.OnTargetLostParams;

/**
 * Told about setup targets a scan finds and loses (interface
 * "com.google.android.gms.nearby.setup.internal.ITargetScanCallback").
 */
public interface ScanCallback extends IInterface {
    void onTargetFound(OnTargetFoundParams params) throws RemoteException;

    void onTargetLost(OnTargetLostParams params) throws RemoteException;
}
