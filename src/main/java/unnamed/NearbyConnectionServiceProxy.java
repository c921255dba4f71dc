/*
 * Client-side binder proxy for the connection service. Each method writes its request into a fresh
 * data parcel and runs a two-way transaction through transactAndReadException. Unlike the one-way
 * listener proxies, it waits for the remote side, so a remote failure can come back to the caller
 * as an exception. Each method has its own transaction code between 2003 and 2011. These codes
 * must match what the service side expects; swapping two would send a request to the wrong
 * handler.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.zzdiv;
import com.google.android.gms.internal.zzdiz;
import com.google.android.gms.internal.zzdmd;
import com.google.android.gms.internal.zzdos;
import com.google.android.gms.internal.zzdou;
import com.google.android.gms.internal.zzdoy;
import com.google.android.gms.internal.zzdpc;
import com.google.android.gms.internal.zzdpe;

public final class NearbyConnectionServiceProxy
    extends BinderProxy
    implements NearbyConnectionService {
  /**
   * Package-private, unlike the listener proxies, so only this package builds it.
   */
  NearbyConnectionServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.internal.connection.INearbyConnectionService");
  }

  @Override
  public final void acceptConnection(zzdou request)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, request);
    // Code 2008; the same pattern repeats below with a different code for each method.
    transactAndReadException(2008, parcel);
  }

  @Override
  public final void disconnectFromEndpoint(zzdmd request)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, request);
    transactAndReadException(2009, parcel);
  }

  @Override
  public final void rejectConnection(zzdpc request)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, request);
    transactAndReadException(2010, parcel);
  }

  @Override
  public final void sendPayload(zzdos request)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, request);
    transactAndReadException(2005, parcel);
  }

  @Override
  public final void startAdvertising(zzdiv request)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, request);
    transactAndReadException(2006, parcel);
  }

  @Override
  public final void startDiscovery(zzdoy request)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, request);
    // StartDiscoveryOperation reaches this with a request that carries both a result-listener
    // binder and a discovery-listener binder.
    transactAndReadException(2003, parcel);
  }

  @Override
  public final void stopAllEndpoints(zzdpe request)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, request);
    // Code 2004 carries the request from StopAllEndpointsOperation.
    transactAndReadException(2004, parcel);
  }

  @Override
  public final void stopDiscovery(zzdiz request)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, request);
    transactAndReadException(2011, parcel);
  }
}
