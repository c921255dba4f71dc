/*
 * Receiving side of discovery events: an endpoint found, an endpoint lost, and a discovery change.
 * DiscoveryListenerProxy and DiscoveryListenerStub implement it on either end of a binder.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.zzdnv;
import com.google.android.gms.internal.zzdnx;
import com.google.android.gms.internal.zzdoh;

public interface DiscoveryListener extends IInterface {
  void onDiscoveryChanged(zzdoh discoveryUpdate);

  void onEndpointFound(zzdnv endpointInfo);

  void onEndpointLost(zzdnx lostEndpoint);
}
