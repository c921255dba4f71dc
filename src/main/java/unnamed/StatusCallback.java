/*
 * Binder interface with one call that hands a Status back to the caller of a setup operation.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Receives the status of a setup call (interface "com.google.android.gms.common.api.internal.
 * IStatusCallback").
 */
public interface StatusCallback extends IInterface {
    void onResult(Status status) throws RemoteException;
}
