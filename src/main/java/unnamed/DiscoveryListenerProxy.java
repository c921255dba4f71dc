/*
 * Sends discovery events across a binder. Each method writes its payload into a fresh data parcel
 * and fires a one-way transaction, so the caller never waits for a reply. Codes 2 to 4 must match
 * DiscoveryListenerStub.onTransact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.zzdnv;
import com.google.android.gms.internal.zzdnx;
import com.google.android.gms.internal.zzdoh;

public final class DiscoveryListenerProxy
    extends BinderProxy
    implements DiscoveryListener {
  public DiscoveryListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
  }

  @Override
  public final void onDiscoveryChanged(zzdoh discoveryUpdate)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, discoveryUpdate);
    // Code 4 reaches onDiscoveryChanged, which the stub side ignores.
    transactOneway(4, parcel);
  }

  @Override
  public final void onEndpointFound(zzdnv endpointInfo)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, endpointInfo);
    transactOneway(2, parcel);
  }

  @Override
  public final void onEndpointLost(zzdnx lostEndpoint)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, lostEndpoint);
    transactOneway(3, parcel);
  }
}
