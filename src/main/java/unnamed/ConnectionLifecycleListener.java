/*
 * Receiving side of connection lifecycle events, with one callback per event kind, each taking its
 * parcelable payload. ConnectionLifecycleProxy implements it on the sending end of a binder, and
 * ConnectionLifecycleStub on the receiving end.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.zzdnj;
import com.google.android.gms.internal.zzdnl;
import com.google.android.gms.internal.zzdnr;
import com.google.android.gms.internal.zzdnt;

public interface ConnectionLifecycleListener extends IInterface {
  void onBandwidthChanged(zzdnj bandwidthInfo);

  void onConnectionInitiated(zzdnl connectionInfo);

  void onConnectionResult(zzdnr connectionResult);

  void onDisconnected(zzdnt disconnection);
}
