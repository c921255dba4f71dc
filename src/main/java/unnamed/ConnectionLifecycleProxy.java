/*
 * Sends each lifecycle event across a binder. Every method writes its payload into a fresh data
 * parcel and fires a one-way transaction, so the caller gets no reply and does not wait for the
 * remote side. Codes 2 to 5 must match the cases ConnectionLifecycleStub.onTransact dispatches.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.zzdnj;
import com.google.android.gms.internal.zzdnl;
import com.google.android.gms.internal.zzdnr;
import com.google.android.gms.internal.zzdnt;

public final class ConnectionLifecycleProxy
    extends BinderProxy
    implements ConnectionLifecycleListener {
  public ConnectionLifecycleProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
  }

  @Override
  public final void onBandwidthChanged(zzdnj bandwidthInfo)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, bandwidthInfo);
    // Code 5 reaches onBandwidthChanged on the stub side.
    transactOneway(5, parcel);
  }

  @Override
  public final void onConnectionInitiated(zzdnl connectionInfo)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, connectionInfo);
    // Code 2 reaches onConnectionInitiated, which records the endpoint as pending on the stub
    // side.
    transactOneway(2, parcel);
  }

  @Override
  public final void onConnectionResult(zzdnr connectionResult)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, connectionResult);
    transactOneway(3, parcel);
  }

  @Override
  public final void onDisconnected(zzdnt disconnection)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, disconnection);
    transactOneway(4, parcel);
  }
}
