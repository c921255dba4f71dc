/*
 * Receives payload events over a binder and relays each to the held PayloadCallbacks through a
 * notifier object. Unlike the connection and discovery stubs, it keeps no endpoint state and so
 * takes no lock.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.zzdnz;
import com.google.android.gms.internal.zzdob;

public class PayloadListenerStub
  extends BinderStub
  implements PayloadListener
{
  public ListenerHolder<PayloadCallbacks> callbacks;
  
  /**
   * Leaves callbacks null; only the holder constructor prepares an instance that can relay events.
   */
  public PayloadListenerStub()
  {
    attachInterface(this, "com.google.android.gms.nearby.internal.connection.IPayloadListener");
  }
  
  PayloadListenerStub(ListenerHolder<PayloadCallbacks> listenerHolder)
  {
    this();
    this.callbacks = Checks.checkNotNull(listenerHolder);
  }
  
  @Override
  public void onPayloadReceived(zzdnz payload)
  {
    this.callbacks.notifyListener(new PayloadReceivedNotifier(payload));
  }
  
  @Override
  public void onPayloadTransferUpdate(zzdob transferUpdate)
  {
    this.callbacks.notifyListener(new PayloadTransferNotifier(transferUpdate));
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // BinderStub's base handling is tried first; any other code falls to the switch.
    if (handleBaseTransaction(code, data, reply, flags)) {
      return true;
    }
    switch (code)
    {
    default: 
      // Codes other than 2 and 3 return false, meaning the transaction was not handled.
      return false;
    case 2: 
      onPayloadReceived(ParcelableCodec.readParcelable(data, zzdnz.CREATOR));
      return true;
    case 3: 
      onPayloadTransferUpdate(ParcelableCodec.readParcelable(data, zzdob.CREATOR));
      return true;
    }
  }
}
