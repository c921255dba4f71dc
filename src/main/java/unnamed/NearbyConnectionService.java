/*
 * Lists the calls the client makes on the remote connection service, one per operation. Each call
 * takes a single request parcelable, and NearbyConnectionServiceProxy implements the interface
 * over a binder.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.zzdiv;
import com.google.android.gms.internal.zzdiz;
import com.google.android.gms.internal.zzdmd;
import com.google.android.gms.internal.zzdos;
import com.google.android.gms.internal.zzdou;
import com.google.android.gms.internal.zzdoy;
import com.google.android.gms.internal.zzdpc;
import com.google.android.gms.internal.zzdpe;

public interface NearbyConnectionService extends IInterface {
  void acceptConnection(zzdou request);

  void disconnectFromEndpoint(zzdmd request);

  void rejectConnection(zzdpc request);

  void sendPayload(zzdos request);

  void startAdvertising(zzdiv request);

  void startDiscovery(zzdoy request);

  /**
   * StopAllEndpointsOperation calls this with an empty zzdpe request.
   */
  void stopAllEndpoints(zzdpe request);

  void stopDiscovery(zzdiz request);
}
