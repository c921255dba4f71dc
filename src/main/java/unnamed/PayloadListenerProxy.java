/*
 * Sends payload events across a binder, each as a one-way transaction with the payload in a fresh
 * data parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.zzdnz;
import com.google.android.gms.internal.zzdob;

public final class PayloadListenerProxy
    extends BinderProxy
    implements PayloadListener {
  public PayloadListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.internal.connection.IPayloadListener");
  }

  @Override
  public final void onPayloadReceived(zzdnz payload)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, payload);
    // Codes 2 and 3 must match the cases PayloadListenerStub.onTransact dispatches.
    transactOneway(2, parcel);
  }

  @Override
  public final void onPayloadTransferUpdate(zzdob transferUpdate)
  {
    Parcel parcel = obtainData();
    ParcelableCodec.writeParcelable(parcel, transferUpdate);
    // One-way, so the sender learns nothing about whether the update was handled.
    transactOneway(3, parcel);
  }
}
