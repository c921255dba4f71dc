/*
 * Declares the two binder calls an initiator receives: the result of a connection attempt and a
 * later disconnect. Each call carries one params object, and either may throw RemoteException
 * across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.internal.OnConnectionResultParams;
import com.google.android.gms.nearby.setup.internal.OnDisconnectedParams;

/**
 * The initiator's connection callback: the outcome of a connection request and the later
 * disconnect (interface "com.google.android.gms.nearby.setup.internal.IInitiatorConnectionCallback").
 */
public interface InitiatorConnectionCallback extends IInterface {
    void onConnectionResult(OnConnectionResultParams params) throws RemoteException;

    void onDisconnected(OnDisconnectedParams params) throws RemoteException;
}
