/*
 * Binder interface the app implements and the setup service calls back; each incoming payload
 * arrives as one OnPayloadReceivedParams, and RemoteException marks a failed cross-process call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.internal.OnPayloadReceivedParams;

/**
 * The setup client's payload callback, given with a connection request: the setup service hands
 * it each payload the device sends (interface
 * "com.google.android.gms.nearby.setup.internal.IPayloadCallback").
 */
public interface IPayloadCallback extends IInterface {
    void onPayloadReceived(OnPayloadReceivedParams params) throws RemoteException;
}
