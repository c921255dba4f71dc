/*
 * Receives discovery events over a binder and relays found and lost endpoints to the held
 * DiscoveryScanner through notifier objects. It keeps endpointIds as the set of endpoints found
 * and not yet lost. onTransact decodes each parcel and calls the matching method. The methods that
 * change the set are synchronized, and flushPendingEndpoints reports what remains and empties it.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.zzdnv;
import com.google.android.gms.internal.zzdnx;
import com.google.android.gms.internal.zzdoh;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DiscoveryListenerStub
  extends BinderStub
  implements DiscoveryListener
{
  public ListenerHolder<DiscoveryScanner> callbacks;
  /**
   * Ids found and not yet lost; the set is emptied by flushPendingEndpoints.
   */
  public Set<String> endpointIds;
  
  /**
   * Leaves the set and callbacks null; only the holder constructor prepares an instance that can
   * handle events.
   */
  public DiscoveryListenerStub()
  {
    attachInterface(this, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
  }
  
  DiscoveryListenerStub(ListenerHolder<DiscoveryScanner> listenerHolder)
  {
    this();
    this.endpointIds = new HashSet();
    this.callbacks = Checks.checkNotNull(listenerHolder);
  }
  
  @Override
  public void onDiscoveryChanged(zzdoh discoveryUpdate) {}
  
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
      return false;
    case 2: 
      onEndpointFound(ParcelableCodec.readParcelable(data, zzdnv.CREATOR));
      return true;
    case 3: 
      onEndpointLost(ParcelableCodec.readParcelable(data, zzdnx.CREATOR));
      return true;
    case 4: 
      onDiscoveryChanged(ParcelableCodec.readParcelable(data, zzdoh.CREATOR));
      return true;
    }
  }
  
  @Override
  public synchronized void onEndpointFound(zzdnv endpointInfo)
  {
    // Finding the same id twice still leaves one entry.
    this.endpointIds.add(endpointInfo.a);
    this.callbacks.notifyListener(new EndpointFoundNotifier(endpointInfo));
  }
  
  @Override
  public synchronized void onEndpointLost(zzdnx lostEndpoint)
  {
    // Losing an unknown id changes nothing, but the listener is still notified.
    this.endpointIds.remove(lostEndpoint.a);
    this.callbacks.notifyListener(new EndpointLostNotifier(lostEndpoint));
  }
  
  // Reports every endpoint still known to the callbacks, then forgets them.
  synchronized void flushPendingEndpoints()
  {
    // Example: if a and b were found and b was lost, only a is reported before the set empties.
    Iterator<String> iterator = this.endpointIds.iterator();
    while (iterator.hasNext()) {
      this.callbacks.notifyListener(new DiscoveredEndpointNotifier(iterator.next()));
    }
    this.endpointIds.clear();
  }
}
