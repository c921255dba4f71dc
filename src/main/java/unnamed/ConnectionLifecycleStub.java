/*
 * Receives connection lifecycle events over a binder and relays each one to the held
 * EndpointListener through a notifier object. It also tracks endpoint ids in two sets:
 * pendingEndpoints for connections that were initiated but have no result yet, and
 * acceptedEndpoints for connections that succeeded and have not yet disconnected. onTransact
 * decodes each incoming parcel and calls the matching event method. The methods that touch the
 * sets are synchronized on the stub, so the sets never change concurrently. flushPendingEvents
 * reports both sets and empties them.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzdnj;
import com.google.android.gms.internal.zzdnl;
import com.google.android.gms.internal.zzdnr;
import com.google.android.gms.internal.zzdnt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ConnectionLifecycleStub
  extends BinderStub
  implements ConnectionLifecycleListener
{
  /**
   * Ids whose connection result succeeded; an id leaves this set on disconnect or flush.
   */
  public Set<String> acceptedEndpoints;
  public ListenerHolder<EndpointListener> callbacks;
  /**
   * Ids seen in onConnectionInitiated that have not yet had a result; an id leaves this set on a
   * result or flush.
   */
  public Set<String> pendingEndpoints;
  
  /**
   * Only attaches the descriptor and leaves the sets and callbacks null. An instance that must
   * handle events needs the holder constructor.
   */
  public ConnectionLifecycleStub()
  {
    attachInterface(this, "com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
  }
  
  ConnectionLifecycleStub(ListenerHolder<EndpointListener> listenerHolder)
  {
    this();
    this.pendingEndpoints = new HashSet();
    this.acceptedEndpoints = new HashSet();
    this.callbacks = Checks.checkNotNull(listenerHolder);
  }
  
  @Override
  public void onBandwidthChanged(zzdnj bandwidthInfo)
  {
    // Bandwidth changes touch neither set, so this method takes no lock.
    this.callbacks.notifyListener(new BandwidthChangedNotifier(bandwidthInfo));
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // BinderStub's base handling gets the first look at every code; only codes it does not handle
    // reach the switch.
    if (handleBaseTransaction(code, data, reply, flags)) {
      return true;
    }
    switch (code)
    {
    default: 
      // Unhandled codes return false, following the Binder convention for a transaction that was
      // not handled.
      return false;
    case 2: 
      onConnectionInitiated(ParcelableCodec.readParcelable(data, zzdnl.CREATOR));
      return true;
    case 3: 
      onConnectionResult(ParcelableCodec.readParcelable(data, zzdnr.CREATOR));
      return true;
    case 4: 
      onDisconnected(ParcelableCodec.readParcelable(data, zzdnt.CREATOR));
      return true;
    case 5: 
      onBandwidthChanged(ParcelableCodec.readParcelable(data, zzdnj.CREATOR));
      return true;
    }
  }
  
  @Override
  public synchronized void onConnectionInitiated(zzdnl connectionInfo)
  {
    // A second initiation for the same id still leaves one entry, because this is a set.
    this.pendingEndpoints.add(connectionInfo.a);
    this.callbacks.notifyListener(new ConnectionInitiatedNotifier(connectionInfo));
  }
  
  @Override
  public synchronized void onConnectionResult(zzdnr connectionResult)
  {
    // The endpoint leaves pendingEndpoints whatever the result, and joins acceptedEndpoints only
    // when status.isSuccess() is true.
    this.pendingEndpoints.remove(connectionResult.a);
    Status status = NearbyClient.toStatus(connectionResult.b);
    if (status.isSuccess()) {
      this.acceptedEndpoints.add(connectionResult.a);
    }
    // The listener receives the Status already converted from the raw code, together with the
    // original result.
    this.callbacks.notifyListener(new ConnectionResultNotifier(connectionResult, status));
  }
  
  @Override
  public synchronized void onDisconnected(zzdnt disconnection)
  {
    // Removing an id that was never accepted changes nothing, but the listener is still notified.
    this.acceptedEndpoints.remove(disconnection.a);
    this.callbacks.notifyListener(new DisconnectedNotifier(disconnection));
  }
  
  // Reports every endpoint still tracked to the callbacks, then forgets them.
  synchronized void flushPendingEvents()
  {
    // Example: with pending {a} and accepted {b}, the listener first gets a pending notice for a,
    // then an active notice for b, and both sets end empty. Order within each set follows HashSet
    // iteration and is not fixed.
    Iterator<String> iterator = this.pendingEndpoints.iterator();
    while (iterator.hasNext()) {
      this.callbacks.notifyListener(new PendingConnectionNotifier(iterator.next()));
    }
    // The clear runs while the lock is still held, so an event arriving meanwhile waits until the
    // flush is done.
    this.pendingEndpoints.clear();
    iterator = this.acceptedEndpoints.iterator();
    while (iterator.hasNext()) {
      this.callbacks.notifyListener(new ActiveConnectionNotifier(iterator.next()));
    }
    this.acceptedEndpoints.clear();
  }
}
